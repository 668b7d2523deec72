/*
 * Presenter that adds, shows, hides or removes the "RecordCommerceTagScene" commerce tag scene on
 * the record page, depending on whether the selected face sticker is a commerce sticker. The
 * constructor pulls its collaborators from the DI container. onCreate registers lifecycle-bound
 * observers on the panel-enabled value, the audio component status and the effect panel's events
 * and refresh streams. refresh() is the central decision and is reached through showPanel and
 * onEffectApplied. When the optional feature config is enabled, onResume also preloads publish
 * tasks for entering the record page.
 */
package app.ui;

import Y.AObjectS230S0100000_21;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.effect.panel.EffectPanelView;

import com.ss.android.ugc.aweme.commerce.tools.common.CommerceToolsModel;
import com.ss.android.ugc.aweme.commerce.tools.mission.Mission;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerCommerceBean;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import preload.tasks.TaskPreloader;

public final class CommerceRecordPresenter extends BaseComponent2 implements SpeedPanelView, ApiComponentOwner {
    public static final int STABILITY = 8;
    /**
     * Property keys for the delegates; the indexes must match the getters: 0 for getSpeedApi, 1
     * for getActivity and 2 for getComponentizationConfig.
     */
    public static final PropertyRef<Object>[] PROPERTIES = new PropertyRef[]{new PropertyRefImpl(CommerceRecordPresenter.class, "speedApiComponent", "getSpeedApiComponent()Lcom/ss/android/ugc/gamora/recorder/speed/SpeedApiComponent;", 0), new PropertyRefImpl(CommerceRecordPresenter.class, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0), new PropertyRefImpl(CommerceRecordPresenter.class, "componentizationConfig", "getComponentizationConfig()Lcom/ss/android/ugc/aweme/shortvideo/ui/RecordContainerComponentizationConfig;", 0)};
    public final SceneHost6 sceneHost;
    /**
     * Starts as TRUE. refresh reads its current value, and setPanelEnabled posts new values to it;
     * a false value makes refresh remove the tag scene.
     */
    public final DistinctLiveData<Boolean> panelEnabled;
    public final ShortVideoComponent audioComponent;
    public final PropertyDelegate componentizationConfigDelegate;
    /**
     * Set to this in the constructor, so getSelf and getApiComponent both return the presenter
     * itself.
     */
    public final SpeedPanelView self;
    public final DiContainer diContainer;
    public final PropertyDelegate recordToolbarDelegate;
    public final EffectPanelView effectPanelView;
    public final ShortVideoContext shortVideoContext;
    public final PropertyDelegate activityDelegate;
    /**
     * Must be true for refresh to add or show the tag scene; while it is false, every refresh
     * removes the scene.
     */
    public boolean commerceShown;

    private final HostActivity getActivity() {
        return (HostActivity) this.activityDelegate.getValue(this, PROPERTIES[1]);
    }

    /**
     * Backed by an injectOptional delegate, so it may return null; each caller checks for null
     * before reading enabled.
     */
    private final RecordFeatureFlag getComponentizationConfig() {
        return (RecordFeatureFlag) this.componentizationConfigDelegate.getValue(this, PROPERTIES[2]);
    }

    private final RecordToolbarView getSpeedApi() {
        return (RecordToolbarView) this.recordToolbarDelegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * Resolves the audio component, the effect panel and the short video context right away. The
     * toolbar, activity and config are read through delegates when first used.
     */
    public CommerceRecordPresenter(SceneHost6 sceneHost, DiContainer diContainer) {
        this.sceneHost = sceneHost;
        this.diContainer = diContainer;
        this.self = this;
        this.audioComponent = getDiContainer().resolve(ShortVideoComponent.class, null);
        this.recordToolbarDelegate = DiProvider.inject(getDiContainer(), RecordToolbarView.class, null);
        this.effectPanelView = getDiContainer().resolve(EffectPanelView.class, null);
        this.shortVideoContext = getDiContainer().resolve(ShortVideoContext.class, null);
        this.activityDelegate = DiProvider.inject(getDiContainer(), HostActivity.class, null);
        this.componentizationConfigDelegate = DiProvider.injectOptional(getDiContainer(), RecordFeatureFlag.class, null);
        this.panelEnabled = new DistinctLiveData<>(Boolean.TRUE);
    }

    /**
     * Disables speed on the record toolbar when the selected face sticker is a commerce sticker,
     * then refreshes the tag scene. Nothing here turns speed back on for non-commerce stickers.
     */
    @Override
    public void showPanel() {
        FaceStickerBean bean;
        FaceStickerBean faceSticker = this.effectPanelView.getFaceSticker();
        if (faceSticker == null) {
            bean = null;
        } else {
            bean = faceSticker;
        }
        if (bean != null) {
            if (CommerceFaceStickerChecker.isCommerceSticker(faceSticker)) {
                getSpeedApi().setSpeedEnabled(false);
            }
        }
        refresh();
    }

    /**
     * Builds one PublishItem from the preset effect ids, any reuse-flow sticker ids, the mission
     * id and the record challenge. It then preloads it for this session as an ENTER_RECORD
     * request, passing the host activity.
     */
    private final void enterRecordPage() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(EffectUtils7.parseEffectIds(this.shortVideoContext.presetEffectId));
        List<String> list = this.shortVideoContext.creativeModel.recordEffectModel.effectReuseFlowStickerIds;
        if (list != null) {
            arrayList.addAll(list);
        }
        String missionId;
        Mission mission = this.shortVideoContext.creativeModel.commerceModel.getMission();
        // A missing mission, or a mission without an id, becomes an empty string rather than null.
        if (mission == null || (missionId = mission.getMissionId()) == null) {
            missionId = "";
        }
        PublishItem item = new PublishItem(arrayList, missionId, this.shortVideoContext.creativeModel.commerceModel.getRecordChallenge());
        TaskPreloader preloader = TaskPreloader.INSTANCE;
        String sessionId = this.shortVideoContext.getSessionId();
        PublishType2 type = PublishType2.ENTER_RECORD;
        ShortVideoContext context = this.shortVideoContext;
        List<? extends PublishItem> singletonList = Collections.singletonList(item);
        preloader.preload(sessionId, new PublishRequest<>(type, context, singletonList), getActivity());
    }

    /**
     * The effect argument is not used; showPanel reads the current sticker from the effect panel
     * instead.
     */
    public final void onEffectApplied(Effect effect) {
        showPanel();
    }

    public SpeedPanelView getSelf() {
        return this.self;
    }

    @Override
    public void setPanelEnabled(boolean z) {
        this.panelEnabled.postValue(Boolean.valueOf(z));
    }

    public final SceneHost6 getSceneHost() {
        return this.sceneHost;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.self;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The scene is added up front only when the lazy value is false; when it is true, refresh
        // adds the scene on demand.
        if (!((Boolean) LookupHolder3179.lazyValue.getValue()).booleanValue()) {
            SceneTransactionUtils.addScene(this.sceneHost, R.id.s_c, new FaceStickerTextScene(this.audioComponent.getSceneConfig()), "RecordCommerceTagScene");
        }
        this.panelEnabled.observe(this, new AObjectS230S0100000_21(this, 351));
        this.audioComponent.observeStatus().observe(this, new AObjectS230S0100000_21(this, 352));
        this.effectPanelView.observeEvents().observe(this, new AObjectS230S0100000_21(this, 353));
        this.effectPanelView.observeRefresh().observe(this, new AObjectS230S0100000_21(this, 354));
        RecordFeatureFlag componentizationConfig = getComponentizationConfig();
        // When the config exists and is enabled, this clears the static FeatureToggle20.enabled
        // flag, which every user of that class shares.
        if (componentizationConfig != null && componentizationConfig.enabled) {
            FeatureToggle20.enabled = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.sceneHost.findSceneByTag("RecordCommerceTagScene") != null) {
            FaceStickerBean.NONE.getStickerId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordFeatureFlag componentizationConfig = getComponentizationConfig();
        // The preload runs again on every resume while the config stays enabled.
        if (componentizationConfig != null && componentizationConfig.enabled) {
            enterRecordPage();
        }
    }

    public final void refresh() {
        FaceStickerBean bean;
        FaceStickerBean faceSticker = this.effectPanelView.getFaceSticker();
        if (faceSticker == null) {
            bean = null;
        } else {
            bean = faceSticker;
        }
        boolean z = false;
        if (bean != null) {
            z = CommerceFaceStickerChecker.isCommerceSticker(faceSticker);
        }
        // All three must hold: commerceShown, a commerce sticker and panelEnabled true. If any
        // fails, the else branch removes the tag scene.
        if (this.commerceShown && z && this.panelEnabled.getValue().booleanValue()) {
            if (((Boolean) LookupHolder3179.lazyValue.getValue()).booleanValue() && this.sceneHost.findSceneByTag("RecordCommerceTagScene") == null) {
                SceneTransactionUtils.addScene(this.sceneHost, R.id.s_c, new FaceStickerTextScene(this.audioComponent.getSceneConfig()), "RecordCommerceTagScene");
            }
            // The lookup can still return null when the scene was never added, and then nothing
            // more is done.
            FaceStickerTextScene p = (FaceStickerTextScene) this.sceneHost.findSceneByTag("RecordCommerceTagScene");
            if (p != null) {
                ShortVideoContext context = this.shortVideoContext;
                FaceStickerBean faceSticker2 = this.effectPanelView.getFaceSticker();
                String shootWay = this.shortVideoContext.shootWay;
                CommerceStickerInfo info = new CommerceStickerInfo(faceSticker2, shootWay);
                // The sticker is read again from the effect panel. The scene is hidden if that
                // sticker is now null or not a commerce sticker, and shown otherwise.
                if (faceSticker2 == null || !CommerceFaceStickerChecker.isCommerceSticker(faceSticker2)) {
                    ((SceneHost6) p.mParentScene).hide(p);
                } else {
                    ((SceneHost6) p.mParentScene).show(p);
                    FaceStickerCommerceBean faceStickerCommerceBean = faceSticker2.getFaceStickerCommerceBean();
                    CommerceToolsModel commerceModel = context.creativeModel.commerceModel;
                    boolean isShowedCommerceTransformBottomButton = commerceModel.isShowedCommerceTransformBottomButton();
                    // The local flag is inverted on purpose. It is true only when this call sent
                    // the "show_transform_link" event. For example, the first refresh sees false,
                    // sends the event and later writes both model flags true. A later refresh sees
                    // true, sets the local flag to false, and sends and writes nothing.
                    if (!isShowedCommerceTransformBottomButton) {
                        EventParams7 params = new EventParams7();
                        params.addValue(faceSticker2.getStickerId(), "prop_id");
                        params.addParam("shoot_way", shootWay);
                        params.addParam("carrier_type", "video_shoot_page");
                        EventTracker6.onEvent("show_transform_link", params.params);
                        isShowedCommerceTransformBottomButton = true;
                    } else {
                        isShowedCommerceTransformBottomButton = false;
                    }
                    faceSticker2.getStickerId();
                    TextView view = p.tuxTextView;
                    if (view == null) {
                        view = null;
                    }
                    view.setText(faceStickerCommerceBean.commerceStickerBuyText);
                    LinearLayout linearLayout = p.container;
                    // The click listener receives the commerce model, the sticker, its shoot-way
                    // info, the scene and the commerce bean.
                    ViewUtils5.setClickListener(linearLayout != null ? linearLayout : null, new CommerceClickListener(commerceModel, faceSticker2, info, p, faceStickerCommerceBean));
                    if (isShowedCommerceTransformBottomButton) {
                        CommerceToolsModel commerceModel2 = context.creativeModel.commerceModel;
                        commerceModel2.setShowedCommerceTransformButton(true);
                        commerceModel2.setShowedCommerceTransformBottomButton(true);
                    }
                }
            }
        } else {
            // Removing the scene by tag means a later refresh must add it again, either through
            // the lazy path or not at all when the lazy value is false.
            SceneTransactionUtils.removeScene(this.sceneHost, "RecordCommerceTagScene");
        }
    }
}
