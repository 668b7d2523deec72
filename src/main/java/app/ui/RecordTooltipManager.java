/*
 * Keeps a registry of tooltips keyed by GuideAnchorType and, on request, shows the first ready one
 * in a fixed priority order. registerTooltip files each tooltip under its own timeline value,
 * replacing any earlier entry for that type. showNextTooltip walks guideAnchorTypes, substitutes
 * EmptyTooltip for unregistered types, and plays the first tooltip whose isPlaying is true.
 * onCreate attaches a one-shot launch observer to the camera scope, and the toolbar is read
 * through the optional record adapter.
 */
package app.ui;

import camera.ScopeHolder;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class RecordTooltipManager extends BaseComponent3 implements RecordTooltipApi, ApiComponentOwner {
	public final DiContainer diContainer;
	public static final TooltipCompanion Companion;
	public static final _18oo<Object>[] delegateProperties;
	public static final int MAX_TOOLTIPS;
	public final RecordTooltipApi selfComponent;
	public final LazyDelegate cameraApiDelegate;
	public final LazyDelegate recordAdapterApiDelegate;
	/**
	 * Priority order for showNextTooltip, where earlier entries win; a registered tooltip whose
	 * type is missing from this list is never shown.
	 */
	public final List<GuideAnchorType> guideAnchorTypes;
	/**
	 * Holds one entry per anchor type; ConcurrentHashMap rejects null keys and values, so a
	 * tooltip whose timeline is null cannot be registered.
	 */
	public final ConcurrentHashMap<GuideAnchorType, MediaPlaybackControl> registeredTooltips;

	static {
		_18oo[] properties = new _18oo[2];
		_18oh cameraApiProperty = new _18oh(RecordTooltipManager.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/TikTokCameraApiComponent;", 0);
		properties[0] = cameraApiProperty;
		properties[1] = new _18oh(RecordTooltipManager.class, "recordAdapterApi", "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0);
		delegateProperties = properties;
		Companion = new TooltipCompanion();
		MAX_TOOLTIPS = 8;
	}

	public RecordTooltipManager(DiContainer diContainer) {
		this.diContainer = diContainer;
		this.selfComponent = this;
		this.cameraApiDelegate = DiProvider.inject(getDiContainer(), ScopeHolder.class, null);
		this.recordAdapterApiDelegate = DiProvider.injectOptional(getDiContainer(), RecordAdapterApi.class, null);
		// Seven anchor types, from AI_THEATER with highest priority down to GREEN_SCREEN.
		this.guideAnchorTypes = _0zQS.LJIIJJI(new GuideAnchorType[]{GuideAnchorType.AI_THEATER, GuideAnchorType.AI_ALIVE, GuideAnchorType.ANCHOR_LAYOUT, GuideAnchorType.ANCHOR_FILTER, GuideAnchorType.LAYOUT, GuideAnchorType.TEXT_MODE, GuideAnchorType.GREEN_SCREEN});
		this.registeredTooltips = new ConcurrentHashMap<>();
	}

	private final ScopeHolder getCameraApiComponent() {
		return (ScopeHolder) cameraApiDelegate.getValue(this, RecordTooltipManager.delegateProperties[0]);
	}

	private final RecordAdapterApi getRecordAdapterApi() {
		return (RecordAdapterApi) recordAdapterApiDelegate.getValue(this, delegateProperties[1]);
	}

	// Shows the first registered tooltip, in priority order, that is ready to show.
	public final void showNextTooltip() {
		for (Object next : guideAnchorTypes) {
			MediaPlaybackControl tooltip = registeredTooltips.get((GuideAnchorType) next);
			if (tooltip == null) {
				// EmptyTooltip never reports playing, so an unregistered type is logged and then
				// skipped.
				tooltip = EmptyTooltip.INSTANCE;
			}
			Logger6.log(LogLevelHolder.level, "RecordTooltipLogicComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("check ").append(tooltip.getTimeline())));
			// isPlaying is the readiness test; the chosen tooltip gets release then play and the
			// loop stops, so at most one shows per call. Example: if LAYOUT and GREEN_SCREEN are
			// both registered and ready, LAYOUT wins because it comes first.
			if (tooltip.isPlaying()) {
				Logger6.log(LogLevelHolder.level, "RecordTooltipLogicComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("show ").append(tooltip.getTimeline())));
				tooltip.release();
				tooltip.play();
				return;
			}
		}
	}

	public RecordTooltipApi getTooltipApi() {
		return selfComponent;
	}

	@Override
	public ApiComponent getApiComponent() { return selfComponent; }

	@Override
	public DiContainer getDiContainer() {
		return diContainer;
	}

    /**
     * Returns null when the optional adapter, its preview state, or that state's current value is
     * absent.
     */
    public final ToolbarView2 getToolbarApi() {
        RecordAdapterApi recordAdapterApi = getRecordAdapterApi();
        ToolbarView2 toolbar = null;
        if (recordAdapterApi != null) {
            CameraLiveData<ToolbarView2> previewState = recordAdapterApi.getPreviewState();
            if (previewState != null) {
                toolbar = previewState.getValue();
            }
        }
        return toolbar;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		// A new _025v instance is made on each onCreate call and passed to the observer together
		// with this component.
		_025v booleanRef = new _025v();
		getCameraApiComponent().getLaunchLiveData().observe(this, new OneShotLaunchObserver<>(booleanRef, this));
	}

	@Override
	public void registerTooltip(MediaPlaybackControl mediaPlaybackControl) {
		Logger6.log(LogLevelHolder.level, "RecordTooltipLogicComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register ").append(mediaPlaybackControl.getTimeline())));
		registeredTooltips.put(mediaPlaybackControl.getTimeline(), mediaPlaybackControl);
	}
}
