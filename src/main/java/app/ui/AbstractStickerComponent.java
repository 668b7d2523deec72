/*
 * Combines two providers into one sticker component: every StickerApiProvider method forwards to
 * apiProvider and every StickerStreamProvider method to streamProvider, with no caching, checks or
 * transformation in between. The class also acts as its own StickerApiBridge API while extending
 * ApiComponentBase for that bridge type. Because it is abstract, only subclasses are created, and
 * each receives the Scene and both providers through the constructor. Results change only when the
 * providers return something different, so changing behaviour means supplying other providers
 * rather than editing the forwarders.
 */
package app.ui;

import com.bytedance.als.StateHolder;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

import java.util.Collection;

import app.effect.panel.EffectPanelView;

// Abstract Sticker Component Base
public abstract class AbstractStickerComponent extends ApiComponentBase<StickerApiBridge> implements StickerApiBridge, StickerApiProvider, StickerStreamProvider {
    
    /**
     * Source for the 23 accessor methods such as controllers, panels and recorder components; it
     * is asked again on every call, and nothing is cached here.
     */
    public final StickerApiProvider apiProvider;
    /**
     * Source for the 19 observable methods; each call goes back to this provider, so the provider
     * decides whether callers share one stream instance.
     */
    public final StickerStreamProvider streamProvider;
    public final Scene scene;
    
    public static final int MAX_ITEMS = 8;
    
    /**
     * No argument is null-checked; a null provider surfaces as NullPointerException on the first
     * forwarded call that uses it, not here.
     */
    public AbstractStickerComponent(Scene scene, StickerApiProvider apiProvider, StickerStreamProvider streamProvider) {
        this.scene = scene;
        this.apiProvider = apiProvider;
        this.streamProvider = streamProvider;
    }
    
    /**
     * First of the stream forwarders; like all of them it returns exactly what streamProvider
     * yields, null included.
     */
    @Override
    public EventStream<SceneBase> getSceneStream() {
        return streamProvider.getSceneStream();
    }
    
    /**
     * Accessor forwarders start here; each returns apiProvider's result unchanged, so a null from
     * the provider reaches the caller.
     */
    @Override
    public TabSwitchController getSessionController() {
        return apiProvider.getSessionController();
    }
    
    @Override
    public EventSubject<IndexedPayload> observeRecordEvents() {
        return streamProvider.observeRecordEvents();
    }
    
    @Override
    public EventSubject<Boolean> observeGuideVisibility() {
        return streamProvider.observeGuideVisibility();
    }
    
    @Override
    public EventStream<Boolean> observeReadyState() {
        return streamProvider.observeReadyState();
    }
    
    @Override
    public PdpSectionBinder getRecordControl() {
        return apiProvider.getRecordControl();
    }
    
    /**
     * The StateHolder results for muted, busy and visible also come from the stream provider, not
     * from the accessor provider.
     */
    @Override
    public StateHolder<Boolean> observeMutedState() {
        return streamProvider.observeMutedState();
    }
    
    /**
     * getStickerPanel and getActiveStickerPanel map to two distinct provider methods; both return
     * StickerPanelApi, and this class does nothing to make them agree.
     */
    @Override
    public StickerPanelApi getStickerPanel() {
        return apiProvider.getStickerPanel();
    }
    
    @Override
    public EventStream<AbstractItem> observeSelectedItem() {
        return streamProvider.observeSelectedItem();
    }
    
    @Override
    public EventStream<Boolean> observeProgressState() {
        return streamProvider.observeProgressState();
    }
    
    @Override
    public EventSubject<RecordCenterColorType> observeCountdown() {
        return streamProvider.observeCountdown();
    }
    
    @Override
    public EventSubject<SceneBase> observeDraft() {
        return streamProvider.observeDraft();
    }
    
    @Override
    public EventSubject<AbstractItem> observeTrim() {
        return streamProvider.observeTrim();
    }
    
    @Override
    public EventStream<IndexedPayload> getPayloadStream() {
        return streamProvider.getPayloadStream();
    }
    
    @Override
    public EffectPanelReporter getEffectSource() {
        return apiProvider.getEffectSource();
    }
    
    @Override
    public EventStream<BaseDiff> observeStatus() {
        return streamProvider.observeStatus();
    }
    
    /**
     * Likewise getFilterProvider and getFilterStore call separate provider methods that each
     * return an EffectPanelView.
     */
    @Override
    public EffectPanelView getFilterProvider() {
        return apiProvider.getFilterProvider();
    }
    
    @Override
    public EventSubject<Effect> observeEffectChanges() {
        return streamProvider.observeEffectChanges();
    }
    
    @Override
    public EventSubject<BaseDiff> observeError() {
        return streamProvider.observeError();
    }
    
    @Override
    public StateHolder<Boolean> observeBusyState() {
        return streamProvider.observeBusyState();
    }
    
    /**
     * Hands back whatever flow the provider returns without wrapping it, so callers keep its
     * writable MutableValueFlow type.
     */
    @Override
    public MutableValueFlow<Collection<IndexedSlipEffect>> getSlipEffects() {
        return streamProvider.getSlipEffects();
    }
    
    @Override
    public EventStream<Boolean> observeLoading() {
        return streamProvider.observeLoading();
    }
    
    @Override
    public RecordEditView getMusicController() {
        return apiProvider.getMusicController();
    }
    
    @Override
    public LiveCameraApi getCameraApiComponent() {
        return apiProvider.getCameraApiComponent();
    }
    
    @Override
    public GestureApi getGestureApiComponent() {
        return apiProvider.getGestureApiComponent();
    }
    
    @Override
    public ShortVideoComponent getPlanCUIApiComponent() {
        return apiProvider.getPlanCUIApiComponent();
    }
    
    @Override
    public ShortVideoContext getShortVideoContext() {
        return apiProvider.getShortVideoContext();
    }
    
    @Override
    public RecordPageView getPlayer() {
        return apiProvider.getPlayer();
    }
    
    /**
     * Read-only ValueFlow counterpart of getSlipEffects with the same element type, fetched
     * through a separate provider call.
     */
    @Override
    public ValueFlow<Collection<IndexedSlipEffect>> observeCollection() {
        return streamProvider.observeCollection();
    }
    
    @Override
    public StateHolder<Boolean> observeVisible() {
        return streamProvider.observeVisible();
    }
    
    @Override
    public CaptureApi getTimeline() {
        return apiProvider.getTimeline();
    }
    
    @Override
    public RecordStickerLogicComponent getStickerRecorder() {
        return apiProvider.getStickerRecorder();
    }
    
    @Override
    public GreenScreenControl getCutManager() {
        return apiProvider.getCutManager();
    }
    
    @Override
    public SheetStateApi getPreviewController() {
        return apiProvider.getPreviewController();
    }
    
    @Override
    public PublishStateView getEditManager() {
        return apiProvider.getEditManager();
    }
    
    @Override
    public FlashApi getSegmentStore() {
        return apiProvider.getSegmentStore();
    }
    
    @Override
    public StickerPanelApi getActiveStickerPanel() {
        return apiProvider.getActiveStickerPanel();
    }
    
    @Override
    public BottomTabApi getFaceCallback() {
        return apiProvider.getFaceCallback();
    }
    
    @Override
    public EffectPanelView getFilterStore() {
        return apiProvider.getFilterStore();
    }
    
    @Override
    public LoginHelper getTimeController() {
        return apiProvider.getTimeController();
    }
    
    /**
     * The only primitive result in the class, so it cannot be null; its unit and limit are set by
     * the provider.
     */
    @Override
    public long getMaxDuration() {
        return apiProvider.getMaxDuration();
    }
    
    @Override
    public StickerManagerView getExportConfig() {
        return apiProvider.getExportConfig();
    }
}
