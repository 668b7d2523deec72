/*
 * Component that, in onCreate, subscribes to one first-frame signal chosen by its FirstFrameStage:
 * either the camera API's first-frame event or the edit event source's enter-animation-end event.
 * The camera API component is read through a property delegate built from the DI container in the
 * constructor and is first used in onCreate. The component also serves as its own API component.
 */
package app.ui;

import Y.AObjectS230S0100000_21;

/**
 * 录制首屏帧管理组件；负责感知拍摄首屏帧渲染完成； 会根据不同的注册类型来决定是否感知到首屏帧，并派发相应的分支。
 */
public final class RecordFrameComponent extends BaseComponent implements SceneApiComponent2, DiContainerOwner,
    AutoPickEvent {
  public final DiContainer diContainer;
  public static final DelegatedProperty<Object>[] $$delegatedProperties;

  public final PropertyDelegate cameraApiComponent$delegate;
  public static final int SIZE_HINT = 8;
  public final FirstFrameStage stage;
  public final RecordFrameComponent self;

  public RecordFrameComponent(DiContainer diContainer, FirstFrameStage stage) {
    super();
    this.diContainer = diContainer;
    this.stage = stage;
    // The delegate reads the container through getDiContainer, so the container field must be
    // assigned first, as it is on the line above.
    this.cameraApiComponent$delegate =
        DiProvider.lazyInject(getDiContainer(), CommonCameraApiComponent.class, null);
    this.self = this;
  }

  private final CommonCameraApiComponent getCameraApiComponent() {
    // Slot 0 of the static property table describes this property to the delegate.
    return (CommonCameraApiComponent) cameraApiComponent$delegate.getValue(this, $$delegatedProperties[0]);
  }

  public RecordFrameComponent getSelf() {
    return self;
  }

  @Override
  public ComponentMarker getApiComponent() {
    return self;
  }

  @Override
  public DiContainer getDiContainer() {
    return diContainer;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The switch covers only the two known stages, and any other stage throws
    // UnmatchedBranchException, so a new stage needs its own case here.
    switch (stage) {
      case CAMERA_FIRST_FRAME:
        getCameraApiComponent().getFirstFrameEvent().observe(this, new AObjectS230S0100000_21(this, 177));
        return;
      case UI_FIRST_FRAME:
        {
          EditEventSource editEventSource = (EditEventSource) getDiContainer().findService(null,
              EditEventSource.class);
          // With no edit event source registered, nothing is subscribed for the UI first frame.
          if (editEventSource != null) {
            editEventSource.getEvent(ActivityEventType.ACTIVITY_ENTER_ANIMATION_END).observe(this,
                new AObjectS230S0100000_21(this, 178));
            return;
          }
          getDiContainer().getService(FilterApiComponent.class);
          getDiContainer().findService(null, RecordEditView.class);
          return;
        }
      default:
        throw new UnmatchedBranchException();
    }
  }
  static {
    // One-entry table, and getCameraApiComponent reads its slot 0 directly.
    DelegatedProperty[] properties = new DelegatedProperty[1];
    DelegatedPropertyRef property1 = new DelegatedPropertyRef(RecordFrameComponent.class,
        "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CommonCameraApiComponent;", 0);
    properties[0] = property1;
    $$delegatedProperties = properties;
  }
}
