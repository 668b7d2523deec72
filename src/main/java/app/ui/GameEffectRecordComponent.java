/*
 * Coordinates the recording screen's reaction to game effects, pulling its collaborators lazily
 * from a DI container. In onCreate it observes the effect-selection source in every case; it
 * observes split-shoot tab state only with the switch-back setting on, and effect resets only when
 * the kill-switch setting is off. With switch-back on it records the tab name at creation, so
 * reapplyPendingMusic can later restore that tab label. onEffectSelected removes the chosen music
 * when the special record mode and the mic-removal setting hold and the effect is a
 * recommend-music one.
 */
package app.ui;

import Y.AObjectS230S0100000_21;
import Y.AObserverS207S0100000_21;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

import kotlin.Pair;

import app.effect.panel.EffectPanelView;

public final class GameEffectRecordComponent extends BaseComponent3 implements SpeedApiComponent, ApiComponentOwner {
	public static final EffectShootingTabResolver Companion;
	/**
	 * Maps the limits 15, 60, 180 and 600 to sticker panel tags; built once in the static block.
	 */
	public static final Map<Integer, String> TIME_LIMIT_LABELS;
	/**
	 * Property descriptors in the order shortVideoContext, sticker, camera, splitShoot, bottomTab,
	 * chooseMusic, recordControl; getters pass one of these when reading a delegate.
	 */
	public static final _18oo<Object>[] delegateProperties;
	public static final int MAX_SELECTION;
	public final DiContainer diContainer;
	/**
	 * Set in onCreate only when the switch-back setting is on; while it stays null,
	 * reapplyPendingMusic does nothing.
	 */
	public String pendingTabName;
	public Effect pendingEffect;
	/**
	 * Always refers to this instance and is what getApiComponent returns.
	 */
	public final GameEffectRecordComponent selfComponent;
	public final LazyDelegate shortVideoContextDelegate;
	public final LazyDelegate stickerApiDelegate;
	public final LazyDelegate cameraApiDelegate;
	public final LazyDelegate splitShootApiDelegate;
	public final LazyDelegate bottomTabApiDelegate;
	public final LazyDelegate chooseMusicApiDelegate;
	public final LazyDelegate recordControlApiDelegate;

	static {
		_18oo[] properties = new _18oo[7];
		_18oh shortVideoContextProperty = new _18oh(GameEffectRecordComponent.class, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0);
		properties[0] = shortVideoContextProperty;
		properties[1] = new _18oh(GameEffectRecordComponent.class, "stickerApiComponent", "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0);
		properties[2] = new _18oh(GameEffectRecordComponent.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
		properties[3] = new _18oh(GameEffectRecordComponent.class, "splitShootApiComponent", "getSplitShootApiComponent()Lcom/ss/android/ugc/gamora/recorder/splitshoot/SplitShootApiComponent;", 0);
		properties[4] = new _18oh(GameEffectRecordComponent.class, "bottomTabApiComponent", "getBottomTabApiComponent()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;", 0);
		properties[5] = new _18oh(GameEffectRecordComponent.class, "chooseMusicApiComponent", "getChooseMusicApiComponent()Lcom/ss/android/ugc/gamora/recorder/choosemusic/ChooseMusicApiComponent;", 0);
		properties[6] = new _18oh(GameEffectRecordComponent.class, "recordControlApi", "getRecordControlApi()Lcom/ss/android/ugc/aweme/shortvideo/recordcontrol/TikTokRecordControlApi;", 0);
		delegateProperties = properties;
		Companion = new EffectShootingTabResolver();
		MAX_SELECTION = 8;
		TIME_LIMIT_LABELS = _0NwL.LJIIIIZZ(new Pair[]{new Pair<>(15, StickerPanelTags.label15), new Pair<>(60, StickerPanelTags.label60), new Pair<>(180, StickerPanelTags.label180), new Pair<>(600, StickerPanelTags.labelHorizontal)});
	}

	public GameEffectRecordComponent(DiContainer diContainer) {
		this.diContainer = diContainer;
		this.selfComponent = this;
		// Each delegate is created here but yields its value only through getValue; the
		// record-control binder is the only one obtained with injectOptional instead of inject.
		this.shortVideoContextDelegate = DiProvider.inject(getDiContainer(), ShortVideoContext.class, null);
		this.stickerApiDelegate = DiProvider.inject(getDiContainer(), EffectPanelView.class, null);
		this.cameraApiDelegate = DiProvider.inject(getDiContainer(), CameraApiComponent.class, null);
		this.splitShootApiDelegate = DiProvider.inject(getDiContainer(), TabSwitchController.class, null);
		this.bottomTabApiDelegate = DiProvider.inject(getDiContainer(), BottomTabApi.class, null);
		this.chooseMusicApiDelegate = DiProvider.inject(getDiContainer(), CameraViewModel.class, null);
		this.recordControlApiDelegate = DiProvider.injectOptional(getDiContainer(), PdpSectionBinder.class, null);
	}

	private final CameraViewModel getChooseMusicApi() {
		return (CameraViewModel) chooseMusicApiDelegate.getValue(this, delegateProperties[6 - 1]);
	}

	public final TabSwitchController getSplitShootApi() {
		return (TabSwitchController) splitShootApiDelegate.getValue(this, delegateProperties[4 - 1]);
	}

	public final PdpSectionBinder getRecordControlApi() {
		return (PdpSectionBinder) recordControlApiDelegate.getValue(this, delegateProperties[7 - 1]);
	}

	/**
	 * Needs both the special record mode and the mic-music-removal setting; then only an effect
	 * the parser marks as recommend music triggers removeMusic on the camera view model.
	 */
	public final void onEffectSelected(Effect effect) {
		if (MicMusicRemovalChecker.isMusicRemovable(getShortVideoContext())) {
			if (RecommendMusicParser.isRecommendMusic(effect)) {
				getChooseMusicApi().removeMusic();
			}
		}
	}

	public GameEffectRecordComponent getSelfComponent() {
		return selfComponent;
	}

	@Override
	public ApiComponent getApiComponent() { return selfComponent; }

	public final CameraApiComponent getCameraApiComponent() {
		return (CameraApiComponent) cameraApiDelegate.getValue(this, delegateProperties[3 - 1]);
	}

	@Override
	public DiContainer getDiContainer() {
		return diContainer;
	}

	public final ShortVideoContext getShortVideoContext() {
		return (ShortVideoContext) shortVideoContextDelegate.getValue(this, delegateProperties[1 - 1]);
	}

	public final EffectPanelView getStickerApiComponent() {
		return (EffectPanelView) stickerApiDelegate.getValue(this, delegateProperties[2 - 1]);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// With switch-back on, start observing tab state and capture the tab name as it is now,
		// for later use by reapplyPendingMusic.
		if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "game_effects_record_mode_switch_back", true, false)) {
			getSplitShootApi().getTabState().observe(this, new AObjectS230S0100000_21(this, 521));
			this.pendingTabName = getSplitShootApi().getTabName();
		}
		// Effect-selection changes are observed regardless of any setting.
		getStickerApiComponent().getPanelApi().getStateHolder().getSelectedEffectSource().observe(this, new AObserverS207S0100000_21(this, 79));
		// When the kill-switch setting is on, return here so effect resets are never observed.
		if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "fix_game_effect_reset_with_music_kill_switch", true, false)) {
			return;
		}
		getStickerApiComponent().getPanelApi().getStateHolder().getEffectResetSource().observe(this, new AObserverS207S0100000_21(this, 80));
	}

	public final BottomTabApi getBottomTabApi() {
        return (BottomTabApi) this.bottomTabApiDelegate.getValue(this, GameEffectRecordComponent.delegateProperties[4 - 1]);
    }

	/**
	 * Restores the captured tab label with false as the second argument; with no captured name it
	 * is a no-op.
	 */
	public final void reapplyPendingMusic() {
		String pendingTabName = this.pendingTabName;
		if (pendingTabName != null) {
			getSplitShootApi().setTabLabel(pendingTabName, false);
		}
	}
}
