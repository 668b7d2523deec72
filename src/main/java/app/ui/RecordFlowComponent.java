/*
 * Wires up the record flow when created. It reads the host activity, the record panel API, a
 * camera scope holder and the short video context through DI delegates. With these it registers a
 * ShortVideoRecordAction and an EditorProRecordHandler with the panel, both keyed by
 * RecordSceneKey. The component is its own API component, and onCreate performs the registration
 * once per call. Each getter goes back through its delegate, so one dependency may be read several
 * times in a single onCreate.
 */
package app.ui;

import camera.ScopeHolder;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoRecordAction;
import com.ss.android.ugc.aweme.shortvideo.editorpro.EditorProRecordHandler;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty;

public final class RecordFlowComponent extends BaseComponent2<ComponentMarker> implements ComponentMarker, DiContainerOwner {
    /**
     * Indexed as 0 camera, 1 record control, 2 activity, 3 short video context. Each private
     * getter passes its fixed index to getValue, so the array order and the getters must stay in
     * step.
     */
    public static final KProperty<Object>[] properties;
    public static final int propertyFlags;
    public final ComponentMarker apiComponent;
    public final PropertyDelegate cameraApiComponentDelegate;
    public final DiContainer diContainer;
    public final PropertyDelegate recordControlApiDelegate;
    public final PropertyDelegate activityDelegate;
    public final PropertyDelegate shortVideoContextDelegate;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(RecordFlowComponent.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/TikTokCameraApiComponent;", 0);
        ReflectionFactory reflectionFactory = ReflectionFactoryHolder.factory;
        reflectionFactory.getClass();
        KProperty[] propertyReferenceArr = new KProperty[4];
        propertyReferenceArr[0] = propertyReference;
        PropertyReference1Impl propertyReference2 = new PropertyReference1Impl(RecordFlowComponent.class, "recordControlApi", "getRecordControlApi()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;", 0);
        reflectionFactory.getClass();
        propertyReferenceArr[1] = propertyReference2;
        PropertyReference1Impl propertyReference22 = new PropertyReference1Impl(RecordFlowComponent.class, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        reflectionFactory.getClass();
        propertyReferenceArr[2] = propertyReference22;
        PropertyReference1Impl propertyReference32 = new PropertyReference1Impl(RecordFlowComponent.class, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0);
        reflectionFactory.getClass();
        propertyReferenceArr[3] = propertyReference32;
        properties = propertyReferenceArr;
        propertyFlags = 8;
    }

    public RecordFlowComponent(DiContainer diContainer2) {
        this.diContainer = diContainer2;
        // Returning this from getApiComponent exposes the component itself as its API.
        this.apiComponent = this;
        this.cameraApiComponentDelegate = DiProvider.inject(getDiContainer(), ScopeHolder.class, null);
        this.recordControlApiDelegate = DiProvider.inject(getDiContainer(), RecordPanelApi.class, null);
        this.activityDelegate = DiProvider.inject(getDiContainer(), HostActivity.class, null);
        this.shortVideoContextDelegate = DiProvider.inject(getDiContainer(), ShortVideoContext.class, null);
    }

    private HostActivity getActivity() {
        return (HostActivity) this.activityDelegate.getValue(this, properties[2]);
    }

    private ScopeHolder getCameraApiComponent() {
        return (ScopeHolder) this.cameraApiComponentDelegate.getValue(this, properties[0]);
    }

    private RecordPanelApi getRecordControlApi() {
        return (RecordPanelApi) this.recordControlApiDelegate.getValue(this, properties[1]);
    }

    private ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContextDelegate.getValue(this, properties[3]);
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The action is registered before the handler. Both use RecordSceneKey.class as the key,
        // and the panel is read again for each argument it appears in.
        getRecordControlApi().registerAction(RecordSceneKey.class, new ShortVideoRecordAction(getActivity(), getRecordControlApi(), getCameraApiComponent(), getDiContainer(), getShortVideoContext()));
        RecordPanelApi recordControlApi = getRecordControlApi();
        ShortVideoContext shortVideoContext = getShortVideoContext();
        HostActivity activity = getActivity();
        // EventDispatcher10 and RecordPageComponents are resolved straight from the container at
        // this point, not through delegates, so they must be bound by the time onCreate runs.
        recordControlApi.registerHandler(RecordSceneKey.class, new EditorProRecordHandler(shortVideoContext, activity, getDiContainer().resolve(EventDispatcher10.class, null), getDiContainer().resolve(RecordPageComponents.class, null), getCameraApiComponent(), getDiContainer()));
    }
}
