/*
 * Camera panel component that holds a visibility state and forwards visibility changes to a camera
 * API resolved from a dependency container. Both APIs are lazy delegates looked up through the
 * property descriptors built in the static block. The camera API is required and the effect panel
 * API is optional. Construction creates the state holder with the default state and subscribes at
 * once to camera visibility changes. onCreate then subscribes to panel dismissal when a panel is
 * available.
 */
package app.ui;

import app.effect.panel.EffectPanelView;
import app.lambda.CameraLambda;

import com.bytedance.als.LiveEvent;

public final class CameraPanelComponent extends BaseComponent implements DiContainerOwner, CameraVisibilityController {
   public static final DelegatedProperty<Object>[] delegatedProperties;
   public static final int PROPERTY_COUNT;
   public final DiContainer diContainer;
   public final PropertyDelegate cameraApiDelegate;
   public final PropertyDelegate stickerApiDelegate;
   public final CameraPanelComponent self;
   public final ValueHolder<BridgedVisibilityState> stateHolder;

   @Override
   public ComponentMarker getApiComponent() {
      return this.self;
   }

   @Override
   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   @Override
   public FlowSource<BridgedVisibilityState> getState() {
      return this.stateHolder;
   }

   private final LiveCameraApi getCameraApi() {
      return (LiveCameraApi)this.cameraApiDelegate.getValue(this, delegatedProperties[0]);
   }

   public final EffectPanelView getStickerApiComponent() {
      return (EffectPanelView)this.stickerApiDelegate.getValue(this, delegatedProperties[1]);
   }

   public CameraPanelComponent getSelf() {
      return this.self;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      StickerPanelView sticker = this.getStickerApiComponent();
      // The effect panel delegate is optional and may yield null, and so may its dismiss event;
      // either case skips the subscription.
      if (sticker != null) {
         LiveEvent dismiss = sticker.observeDismiss();
         if (dismiss != null) {
            dismiss.observe(this, new CameraLambda(this, 201));
         }
      }
   }

   public CameraPanelComponent(DiContainer diContainer) {
      this.diContainer = diContainer;
      // The container must be assigned first, because both delegates resolve through
      // getDiContainer.
      this.cameraApiDelegate = DiProvider.lazy(this.getDiContainer(), LiveCameraApi.class, null);
      this.stickerApiDelegate = DiProvider.lazyOptional(this.getDiContainer(), EffectPanelView.class, null);
      this.self = this;
      this.stateHolder = StateFlowSymbols.of(new BridgedVisibilityState(0));
      // Calling getCameraApi here resolves the camera delegate during construction, so the
      // container must already provide that API.
      this.getCameraApi().visibilityChanges().observe(this, new CameraLambda(this, 200));
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      this.getCameraApi().dispatch(new VisibilityEvent(visible, false, false));
   }

   static {
      // Order matters: getCameraApi reads index 0 and getStickerApiComponent reads index 1.
      DelegatedProperty[] properties = new DelegatedProperty[2];
      properties[0] = new DelegatedPropertyReference(CameraPanelComponent.class, "cameraComponent", "getCameraComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
      properties[1] = new DelegatedPropertyReference(CameraPanelComponent.class, "stickerApiComponent", "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0);
      delegatedProperties = properties;
      PROPERTY_COUNT = 8;
   }
}
