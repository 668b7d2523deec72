/*
 * Starts watching camera status when created, tying the observation to this component's lifecycle.
 * It reaches three dependencies through DI delegates: the camera API is injected as required,
 * while a task scheduler and a record tag resolver come through injectOptional. Those two are
 * exposed through public getters for use outside onCreate.
 */
package app.ui;

import app.lambda.ObserverAdapter;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty;

public final class RecordPreloadComponent extends BaseComponent2<ComponentMarker> implements ComponentMarker, DiContainerOwner {
    /**
     * Index 0 serves the camera getter, 1 the scheduler getter and 2 the tag resolver getter; the
     * indices are what link each getter to its metadata.
     */
    public static final KProperty<Object>[] properties;
    public static final int propertyFlags;
    public final ComponentMarker apiComponent;
    public final PropertyDelegate cameraApiComponentDelegate;
    public final DiContainer diContainer;
    public final PropertyDelegate taskSchedulerDelegate;
    public final PropertyDelegate recordTagResolverDelegate;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(RecordPreloadComponent.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
        ReflectionFactory reflectionFactory = ReflectionFactoryHolder.factory;
        reflectionFactory.getClass();
        KProperty[] propertyReferenceArr = new KProperty[3];
        propertyReferenceArr[0] = propertyReference;
        PropertyReference1Impl propertyReference2 = new PropertyReference1Impl(RecordPreloadComponent.class, "taskScheduler", "getTaskScheduler()Lcom/ss/android/ugc/aweme/creative/taskscheduler/scheduler/TaskScheduler;", 0);
        reflectionFactory.getClass();
        propertyReferenceArr[1] = propertyReference2;
        PropertyReference1Impl propertyReference22 = new PropertyReference1Impl(RecordPreloadComponent.class, "preloadTaskManager", "getPreloadTaskManager()Lcom/ss/android/ugc/aweme/shortvideo/ui/RecordPreloadTaskManager;", 0);
        reflectionFactory.getClass();
        propertyReferenceArr[2] = propertyReference22;
        properties = propertyReferenceArr;
        propertyFlags = 8;
    }

    public RecordPreloadComponent(DiContainer diContainer2) {
        this.diContainer = diContainer2;
        this.apiComponent = this;
        this.cameraApiComponentDelegate = DiProvider.inject(getDiContainer(), LiveCameraApi.class, null);
        // injectOptional is used for the scheduler and tag resolver only; the camera API uses the
        // required inject.
        this.taskSchedulerDelegate = DiProvider.injectOptional(getDiContainer(), TaskScheduler7.class, null);
        this.recordTagResolverDelegate = DiProvider.injectOptional(getDiContainer(), RecordTagResolver.class, null);
    }

    private LiveCameraApi getCameraApiComponent() {
        return (LiveCameraApi) this.cameraApiComponentDelegate.getValue(this, properties[0]);
    }

    public final RecordTagResolver getRecordTagResolver() {
        return (RecordTagResolver) this.recordTagResolverDelegate.getValue(this, properties[2]);
    }

    public final TaskScheduler7 getTaskScheduler5() {
        return (TaskScheduler7) this.taskSchedulerDelegate.getValue(this, properties[1]);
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
        // The camera delegate is read here for the first time in this class. Passing this as the
        // lifecycle owner scopes the observer to the component.
        getCameraApiComponent().getCameraStatus().observe(this, new ObserverAdapter(this, 175));
    }
}
