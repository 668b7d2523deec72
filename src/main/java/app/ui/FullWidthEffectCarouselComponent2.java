/*
 * Carousel component that exposes its parent's services and the stream provider's observables
 * under its own type, and adds carousel-specific wiring. The constructor stores the parent, stream
 * and DI container and sets up a delegate that looks up the CarouselPlaybackView in that
 * container. onCreate attaches two subscriptions to the status stream, both keeping only
 * ListChangeEvent items, plus an observer on the parent's record state. The subscriptions go into
 * a shared DisposableBag that onDestroy disposes. Show events for carousel tabs reach
 * CarouselReporter either deduplicated by effect id or on every selection.
 */
package app.ui;

import app.lambda.RecordStateObserver;
import Y.StickerEventConsumer;

import com.bytedance.als.StateHolder;
import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import app.effect.panel.EffectPanelView;

public final class FullWidthEffectCarouselComponent2 extends BaseComponent2 implements DiContainerOwner, EffectSelectionListener,
        StickerApiProvider2, StickerStreamProvider {

    public static final int STABILITY = 8;
    public static final EmptyCarouselHolder emptyHolder = new EmptyCarouselHolder();
    /**
     * Source of every camera, recorder, panel and reporter getter below; none of them are cached
     * here.
     */
    public final StickerApiProvider2 parent;
    /**
     * Source of every observe method at the end of the class.
     */
    public final StickerStreamProvider stream;
    /**
     * Must be set before carouselViewDelegate, which reads it via getDiContainer() in the
     * constructor.
     */
    public final DiContainer diContainer;
    /**
     * Always this instance, so asApiComponent and getApiComponent return the component itself.
     */
    public final EffectSelectionListener apiComponent;
    /**
     * Holds the stream subscriptions from onCreate so onDestroy can drop them together.
     */
    public final DisposableBag disposables;
    /**
     * Copy-on-write, so iterating the list never throws when another thread adds or removes
     * listeners.
     */
    public final CopyOnWriteArrayList<IconHolder7> listeners;
    public final ValueHolder7<Boolean> enabled;
    /**
     * Delegate that getCarouselView reads, with delegatedProperties[0] as its property metadata,
     * to obtain the CarouselPlaybackView from the DI container.
     */
    public final PropertyDelegate carouselViewDelegate;
    public static final DelegatedProperty<Object>[] delegatedProperties;

    static {
        // One-entry metadata array; index 0 is the only property passed to carouselViewDelegate.
        DelegatedProperty[] props = new DelegatedProperty[1];
        DelegatedPropertyReference r = new DelegatedPropertyReference(FullWidthEffectCarouselComponent2.class, "carouselMetricComponent",
                "getCarouselMetricComponent()Lcom/ss/android/ugc/slideslip/CarouselInitialShowMetricsApiComponent;", 0);
        props[0] = r;
        delegatedProperties = props;
    }

    public FullWidthEffectCarouselComponent2(StickerApiProvider2 parent, StickerStreamProvider stream, DiContainer container) {
        this.parent = parent;
        this.stream = stream;
        this.diContainer = container;
        this.apiComponent = this;
        this.disposables = new DisposableBag();
        this.listeners = new CopyOnWriteArrayList();
        this.enabled = StateFlowSymbols.of(null);
        // Runs last so diContainer is already assigned when getDiContainer() is called; moving it
        // earlier would pass null.
        this.carouselViewDelegate = DiProvider.lazyProvide(getDiContainer(), CarouselPlaybackView.class, null);
    }

    private final void observeCarouselSelection() {
        // Status events are subscribed on the IO scheduler, filtered to ListChangeEvent, cast to
        // BaseDiff and mapped through EffectIdExtractor before reaching the consumer.
        Observable5 obs = observeStatus().subscribeOn(IoScheduler2.INSTANCE);
        SubscriptionHandle disp = new ObservableAwaitable(obs).filter(CarouselEffectFilter.INSTANCE)
                .map(EffectItemCaster.INSTANCE).map(EffectIdExtractor.INSTANCE)
                .subscribe(new StickerEventConsumer(this, 73));
        // Added to the bag so onDestroy disposes it together with the other onCreate subscription.
        disposables.add(disp);
    }

    /**
     * Reports a show for a CarouselTab at most once per effect id for the process, because the id
     * set is static; other item types and a null reporter produce nothing. The boolean is sent as
     * is_default_on_shoot_page.
     */
    private final void reportCarouselItem(int pos, IconHolder7 item, boolean isFav) {
        EffectPanelReporter reporter = getEffectSource();
        if (reporter == null) return;

        PropFromGroupModel group = parent.getShortVideoContext().creativeModel.propFromGroupModel;
        if (item instanceof CarouselTab) {
            CarouselTab tab = (CarouselTab) item;
            if (!CarouselReporter.reportedEffectIds.contains(tab.getEffect().getEffectId())) {
                CarouselReporter.reportCarouselShow(pos, group, reporter, tab, isFav);
                // The id is added only after the report, so an exception while reporting leaves
                // the effect eligible for another attempt.
                CarouselReporter.reportedEffectIds.add(tab.getEffect().getEffectId());
            }
        }
    }

    @Override
    public void onEffectSelected(int pos, CarouselTab tab, boolean isFav) {
        EffectPanelReporter reporter = getEffectSource();
        if (reporter != null) {
            PropFromGroupModel group = getShortVideoContext().creativeModel.propFromGroupModel;
            CarouselReporter.reportCarouselShow(pos, group, reporter, tab, isFav);
        }
    }

    /**
     * Reads through the delegate on each call, passing this component and the property metadata.
     */
    public final CarouselPlaybackView getCarouselView() {
        DelegatedProperty<Object> prop = delegatedProperties[0];
        return (CarouselPlaybackView) carouselViewDelegate.getValue(this, prop);
    }

    public EffectSelectionListener asApiComponent() {
        return apiComponent;
    }

    @Override
    public ComponentMarker getApiComponent() { return apiComponent; }

    /**
     * This getter and the following ones up to getFilterProvider, plus getEffectSource, forward
     * directly to parent.
     */
    @Override
    public LiveCameraApi getCameraApiComponent() { return parent.getCameraApiComponent(); }

    @Override
    public DiContainer getDiContainer() { return diContainer; }

    @Override
    public GestureApi getGestureApiComponent() { return parent.getGestureApiComponent(); }

    @Override
    public ShortVideoComponent getPlanCUIApiComponent() { return parent.getPlanCUIApiComponent(); }

    @Override
    public ShortVideoContext getShortVideoContext() { return parent.getShortVideoContext(); }

    @Override
    public RecordPageView getPlayer() { return parent.getPlayer(); }

    @Override
    public CaptureApi getTimeline() { return parent.getTimeline(); }

    @Override
    public RecordStickerLogicComponent getStickerRecorder() { return parent.getStickerRecorder(); }

    @Override
    public GreenScreenControl getCutManager() { return parent.getCutManager(); }

    @Override
    public SheetStateApi getPreviewController() { return parent.getPreviewController(); }

    @Override
    public PublishStateView getEditManager() { return parent.getEditManager(); }

    @Override
    public FlashApi getSegmentStore() { return parent.getSegmentStore(); }

    @Override
    public StickerPanelView9 getActiveStickerPanel() { return parent.getActiveStickerPanel(); }

    @Override
    public TabSwitchController getSessionController() { return parent.getSessionController(); }

    @Override
    public EffectPanelView getFilterStore() { return parent.getFilterStore(); }

    @Override
    public LoginHelper getTimeController() { return parent.getTimeController(); }

    @Override
    public RecordEditView getMusicController() { return parent.getMusicController(); }

    @Override
    public FaceCallbackApi getFaceCallback() { return parent.getFaceCallback(); }

    @Override
    public RecordControlApi getRecordControl() { return parent.getRecordControl(); }

    @Override
    public long getMaxDuration() { return parent.getMaxDuration(); }

    @Override
    public StickerManagerView getExportConfig() { return parent.getExportConfig(); }

    @Override
    public StickerPanelView9 getStickerPanel() { return parent.getStickerPanel(); }

    @Override
    public EffectPanelView getFilterProvider() { return parent.getFilterProvider(); }

    @Override
    public void onCreate() {
        // Base creation runs before any subscription is made.
        super.onCreate();
        observeCarouselSelection();

        // Second status subscription: ListChangeEvent items are mapped to their items list and
        // handed to the consumer, subscribed on the IO scheduler.
        SubscriptionHandle disp = observeStatus().filter(CarouselItemFilter.INSTANCE)
                .map(EffectItemMapper.INSTANCE)
                .subscribeOn(IoScheduler2.INSTANCE)
                .subscribe(new StickerEventConsumer(this, 74));
        disposables.add(disp);

        RecordControlApi ctrl = parent.getRecordControl();
        // Observed with this component as owner; unlike the stream subscriptions, this observer is
        // not added to the bag.
        ctrl.getRecordState().observe(this, new RecordStateObserver(this, 567));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes both stream subscriptions collected in onCreate, after the base teardown.
        disposables.dispose();
    }

    @Override
    public EffectPanelReporter getEffectSource() { return parent.getEffectSource(); }

    /**
     * Each observe method from here to the end forwards to stream unchanged.
     */
    @Override public BehaviorSubject2<IndexedPayload2> observeRecordEvents() { return stream.observeRecordEvents(); }
    @Override public BehaviorSubject2<Effect> observeEffect2() { return stream.observeEffect2(); }
    @Override public BehaviorSubject2<RecordCenterColorType> observeCountdown() { return stream.observeCountdown(); }
    @Override public BehaviorSubject2<SceneBase> observeDraft() { return stream.observeDraft(); }
    @Override public BehaviorSubject2<SlideDataItem> observeTrim() { return stream.observeTrim(); }
    @Override public BehaviorSubject2<Boolean> observeGuideVisibility() { return stream.observeGuideVisibility(); }
    @Override public BehaviorSubject2<BaseDiff> observeError() { return stream.observeError(); }
    @Override public Observable4<BaseDiff> observeStatus() { return stream.observeStatus(); }
    @Override public Observable4<Boolean> observeReady2() { return stream.observeReady2(); }
    @Override public Observable4<Boolean> observeProgress2() { return stream.observeProgress2(); }
    @Override public Observable4<Boolean> observeLoading() { return stream.observeLoading(); }
    @Override public Observable4<SceneBase> observeLoadState() { return stream.observeLoadState(); }
    @Override public Observable4<IndexedPayload2> observeIndexedPayload() { return stream.observeIndexedPayload(); }
    @Override public Observable4<SlideDataItem> observeSelectedEffect2() { return stream.observeSelectedEffect2(); }
    @Override public ValueState<Collection<IndexedSlipEffect>> observeCollection() { return stream.observeCollection(); }
    @Override public ValueHolder7<Collection<IndexedSlipEffect>> observeItems2() { return stream.observeItems2(); }

    @Override
    public StateHolder<Boolean> observeBusy2() { return stream.observeBusy2(); }

    @Override
    public StateHolder<Boolean> observeMuted2() { return stream.observeMuted2(); }

    @Override
    public StateHolder<Boolean> observeVisible() { return stream.observeVisible(); }
}
