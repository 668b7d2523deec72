/*
 * Wires a camera-layout component to three APIs taken from its DiContainer and to reactive streams
 * built on them. The constructor resolves the short-video context and three property delegates.
 * onCreate subscribes to filtered live data from the LayoutStateApi, and adds three more
 * subscriptions only when SettingsHolderCn.getLevel() returns 0: media counts, the scale signal
 * and the raw live data. Every subscription goes into one DisposableBag, which onDestroy disposes.
 * applyLayoutScale hands the preview scale to CameraTracker under the same level check.
 */
package app.ui;

import Y.ConsumerDispatcher4;
import Y.DispatchingConsumer4;
import Y.DispatchingConsumer6;

import androidx.lifecycle.LiveDataReactiveStreams;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class CameraLayoutComponent3 extends BaseComponent2 implements InitResultAlt, DiContainerOwner {
    /**
     * Metadata passed to each delegate's getValue: index 0 names layoutStateComponent, 1
     * layoutNLEComponent and 2 layoutCaptureFlowComponent, so each getter must pass the index
     * whose name matches the delegate it reads.
     */
    public static final ReflectedProperty<Object>[] $$delegatedProperties;
    public static final int PROPERTY_COUNT;
    public boolean initialized;
    public final DiContainer diContainer;
    public final InitResultAlt apiComponent;
    public final ShortVideoContext shortVideoContext;

    static {
        ReflectedProperty[] properties = new ReflectedProperty[3];
        PropertyReferenceBase stateProperty = new PropertyReferenceBase(CameraLayoutComponent3.class, "layoutStateComponent",
                "getLayoutStateComponent()Lcom/ss/android/ugc/gamora/recorder/layout/CameraLayoutStateApiComponent;", 0);
        ReflectionSupport reflection = ReflectionHolder.factory;
        reflection.getClass();
        properties[0] = stateProperty;
        PropertyReferenceBase nleProperty = new PropertyReferenceBase(CameraLayoutComponent3.class, "layoutNLEComponent",
                "getLayoutNLEComponent()Lcom/ss/android/ugc/gamora/recorder/layout/CameraLayoutNLEApiComponent;", 0);
        reflection.getClass();
        properties[1] = nleProperty;
        PropertyReferenceBase captureFlowProperty = new PropertyReferenceBase(CameraLayoutComponent3.class, "layoutCaptureFlowComponent",
                "getLayoutCaptureFlowComponent()Lcom/ss/android/ugc/gamora/recorder/layout/CameraLayoutCaptureFlowApiComponent;",
                0);
        reflection.getClass();
        properties[2] = captureFlowProperty;
        $$delegatedProperties = properties;
        PROPERTY_COUNT = 8;
    }

    /**
     * Reads the layoutCaptureFlowComponent delegate, which the constructor fills from a
     * LayoutStateApi2 lookup; this cast holds only while both places name the same class.
     */
    private final LayoutStateApi2 getLayoutStateApi() {
        return (LayoutStateApi2) this.layoutCaptureFlowComponent.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Returns the LayoutStateApi held by layoutStateComponent; onCreate calls this up to three
     * times, building a new lifecycle-bound publisher each time.
     */
    private final LayoutStateApi getLayoutNLEApi() {
        return (LayoutStateApi) this.layoutStateComponent.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Returns the LayoutPlayerController held by layoutNLEComponent, the source of both the scale
     * signal and the preview scale used below.
     */
    public final LayoutPlayerController getLayoutCaptureFlowApi() {
        return (LayoutPlayerController) this.layoutNLEComponent.getValue(this, $$delegatedProperties[1]);
    }

    public final DisposableBag disposables;
    public final PropertyDelegate layoutStateComponent;
    public final PropertyDelegate layoutNLEComponent;
    public final PropertyDelegate layoutCaptureFlowComponent;

    public CameraLayoutComponent3(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The component serves as its own API object, so getCaptureApi and getApiComponent both
        // return this instance.
        this.apiComponent = this;
        // The context is resolved once here and kept for applyLayoutScale, while the three
        // DiProvider.provide calls return delegates that the private getters read through
        // getValue.
        this.shortVideoContext = getDiContainer().resolve(ShortVideoContext.class, null);
        this.layoutStateComponent = DiProvider.provide(getDiContainer(), LayoutStateApi.class, null);
        this.layoutNLEComponent = DiProvider.provide(getDiContainer(), LayoutPlayerController.class, null);
        this.layoutCaptureFlowComponent = DiProvider.provide(getDiContainer(), LayoutStateApi2.class, null);
        // Collects every subscription made in onCreate so that onDestroy can dispose of them
        // together.
        this.disposables = new DisposableBag();
    }

    public InitResultAlt getCaptureApi() {
        return this.apiComponent;
    }

    @Override
    public ApiComponent getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bridges the live data into a stream tied to this component's lifecycle, keeps only
        // ToolbarStateDisabled and ReadyState7 values, and dispatches them to this component
        // through ConsumerDispatcher4 with 106; this subscription is made at every level.
        Disposable nLCompileSignal = Observable4.fromPublisher(LiveDataReactiveStreams.toPublisher(this, getLayoutNLEApi().getLiveData())).filter(ComponentEventFilter.INSTANCE).toFlowable()
                .subscribe(new ConsumerDispatcher4(this, 106));
        this.disposables.add(nLCompileSignal);
        // The remaining subscriptions exist only at level 0; at any other level the filtered
        // subscription above is the only one.
        if (SettingsHolderCn.getLevel() == 0) {
            // Two count sources: each emitted media list mapped by LayoutMediaCounter, and the
            // live-data values that pass LayoutStateFilter, mapped by LayoutMediaCounterEmpty.
            ObservableChain2 mediaCountSignal = getLayoutStateApi().getLayoutItemMedia().map(LayoutMediaCounter.INSTANCE);
            ObservableChain2 mediaCountSignal2 = Observable4.fromPublisher(LiveDataReactiveStreams.toPublisher(this, getLayoutNLEApi().getLiveData())).filter(LayoutStateFilter.INSTANCE)
                    .map(LayoutMediaCounterEmpty.INSTANCE);
            // Throws with the message "other is null" before merging if the second source is
            // missing.
            NullChecks.requireNonNull(mediaCountSignal2, "other is null");
            Observable4 mergedSignal = Observable4.merge(mediaCountSignal, mediaCountSignal2);
            Scheduler2 scheduler = IoScheduler2.INSTANCE;
            // The merged sources are subscribed on the IO scheduler, and their values go to
            // CameraSubscriber.
            Disposable subscribe = mergedSignal.subscribeOn(scheduler).subscribe(CameraSubscriber.INSTANCE);
            this.disposables.add(subscribe);
            // The scale signal is also subscribed on the IO scheduler and dispatched back to this
            // component through DispatchingConsumer4 with 51.
            Disposable subscribe2 = getLayoutCaptureFlowApi().getScaleSignal().subscribeOn(scheduler).subscribe(new DispatchingConsumer4(this, 51));
            this.disposables.add(subscribe2);
            // Unlike the first subscription, this one takes every live-data value unfiltered and
            // passes it to DispatchingConsumer6 with 32.
            Disposable compileSignal = Observable4.fromPublisher(LiveDataReactiveStreams.toPublisher(this, getLayoutNLEApi().getLiveData())).toFlowable()
                    .subscribe(new DispatchingConsumer6(this, 32));
            this.disposables.add(compileSignal);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(); a component created at a level other than 0 has just one
        // subscription to dispose here.
        this.disposables.dispose();
    }

    @Override
    public void applyLayoutScale() {
        // Does nothing unless the level is 0, the same gate as in onCreate; otherwise the current
        // preview scale is passed unchanged, together with the stored context, to
        // CameraTracker.applyScale.
        if (SettingsHolderCn.getLevel() == 0) {
            CameraTracker tracker = CameraTracker.INSTANCE;
            ShortVideoContext mShortVideoContext = this.shortVideoContext;
            float previewScale = getLayoutCaptureFlowApi().getPreviewScale();
            tracker.getClass();
            CameraTracker.applyScale(mShortVideoContext, previewScale);
        }
    }
}
