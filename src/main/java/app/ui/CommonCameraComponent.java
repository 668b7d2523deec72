/*
 * Camera component that, when created, can watch a first-frame signal and can run a ready
 * callback. firstFrameType selects the signal source: either the camera view's own first-frame
 * state, reached through a DI delegate, or a UI-supplied live source. The component also holds a
 * mutable ready flag and tag, and serves itself as its API component.
 */
package app.ui;

import app.lambda.ObserverAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class CommonCameraComponent extends BaseComponent2 implements BeautyFilterDelegateApi, DiContainerOwner, AutoPickEvent {
    public static final KProperty<Object>[] properties;
    public boolean ready;
    public final DiContainer diContainer;
    public final LiveDataSourceAdapter<Boolean> uiFirstFrameSource;
    public final Function0<Unit> onReady;
    public final PropertyDelegate cameraApiComponentDelegate;
    public final FirstFrameType firstFrameType;
    public final boolean invokeCallback;
    public String tag;
    public final boolean firstFrameEnabled;
    public final CommonCameraComponent self;

    static {
        // Metadata for the single delegated property; getCameraApiComponent2 passes properties[0]
        // on every read.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(CommonCameraComponent.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CommonCameraApiComponent;", 0);
        ReflectionFactoryHolder.factory.getClass();
        KProperty[] propertyReferenceArr = new KProperty[1];
        propertyReferenceArr[0] = propertyReference;
        properties = propertyReferenceArr;
    }

    public CommonCameraComponent(DiContainer diContainer, String tag, boolean z, FirstFrameType firstFrameType, boolean z2, LiveDataSourceAdapter<Boolean> liveDataSourceAdapter, Function0<Unit> function0) {
        this.diContainer = diContainer;
        this.tag = tag;
        this.firstFrameEnabled = z;
        this.firstFrameType = firstFrameType;
        this.invokeCallback = z2;
        this.uiFirstFrameSource = liveDataSourceAdapter;
        this.onReady = function0;
        // Stores a delegate rather than the view; the view is read through it only in
        // getCameraApiComponent2.
        this.cameraApiComponentDelegate = DiProvider.inject(getDiContainer(), CameraRecordView.class, null);
        // getApiComponent returns this self reference, so the component is its own API component.
        this.self = this;
    }

    private CameraRecordView getCameraApiComponent2() {
        return (CameraRecordView) this.cameraApiComponentDelegate.getValue(this, properties[0]);
    }

    @Override
    public final void setReady(boolean z) {
        this.ready = z;
    }

    @Override
    public final void setTag(String str) {
        this.tag = str;
    }

    public CommonCameraComponent getSelf() {
        return this.self;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final ComponentMarker getApiComponent() {
        return this.self;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // With the flag off, no observer is attached, but the ready callback below can still run.
        if (this.firstFrameEnabled) {
            FirstFrameType firstFrameType = this.firstFrameType;
            switch (firstFrameType) {
                case CAMERA_FIRST_FRAME:
                    // Observation is bound to this component's lifecycle. The two branches give
                    // ObserverAdapter different integers, 2 here and 3 for the UI source.
                    getCameraApiComponent2().getFirstFrameState().observe(this, new ObserverAdapter(this, 2));
                    break;
                case UI_FIRST_FRAME:
                    this.uiFirstFrameSource.observe(this, new ObserverAdapter(this, 3));
                    break;
                default:
                    // Any other FirstFrameType value fails onCreate. A null firstFrameType already
                    // throws at the switch.
                    throw new NoWhenBranchException();
            }
        }
        // Runs synchronously at the end of onCreate, after any observer is registered, without
        // waiting for a first frame.
        if (this.invokeCallback) {
            this.onReady.invoke();
        }
    }

    @Override
    public String getTag() {
        return this.tag;
    }
}
