/*
 * UI component that can hide the reused surface view at a later point. markSurfaceForHide only
 * sets a flag, and the next onStart hides the SurfaceView and clears it. The ReuseSurfaceApi is
 * looked up from the DI container through a property delegate, and the component serves as its own
 * API component.
 */
package app.ui;

import android.view.SurfaceView;

public final class ReuseSurfaceComponent extends BaseComponent2 implements DiContainerOwner, AnchorModeApi {
   public static final PropertyHandle<Object>[] $$delegatedProperties;
   public static final int $stable;
   public boolean pendingHide;
   public final DiContainer diContainer;
   public final PropertyDelegate reuseSurfaceApiDelegate;
   public final AnchorModeApi apiComponent;

   static {
      PropertyHandle[] properties = new PropertyHandle[1];
      // The property reference describes reuseSurfaceApiComponent for the delegate; getValue is
      // passed this entry.
      PropertyRef reference = new PropertyRef(ReuseSurfaceComponent.class, "reuseSurfaceApiComponent", "getReuseSurfaceApiComponent()Lcom/bytedance/uicomponent/ReuseSurfaceApiComponent;", 0);
      properties[0] = reference;
      $$delegatedProperties = properties;
      $stable = 8;
   }

   private final ReuseSurfaceApi getReuseSurfaceComponent() {
      // Reads through the DI-backed delegate and casts the value to ReuseSurfaceApi.
      return (ReuseSurfaceApi)reuseSurfaceApiDelegate.getValue(this, $$delegatedProperties[0]);
   }

   public AnchorModeApi getSelfApiComponent() {
      return this.apiComponent;
   }

   @Override
   public UiApiComponent getApiComponent() {
      return this.apiComponent;
   }

   @Override
   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   @Override
   public void onStart() {
      super.onStart();
      if (this.pendingHide) {
         ReuseSurfaceApi surfaceApi = this.getReuseSurfaceComponent();
         if (surfaceApi != null) {
            SurfaceView surfaceView = surfaceApi.getSurfaceView();
            if (surfaceView != null) {
               // Visibility 8 is View.GONE, so the surface is hidden and takes no layout space.
               ViewUtils5.setVisibility(surfaceView, 8);
            }
         }

         // The flag is cleared even when no API or surface view is available, so each request is
         // used up by one start.
         this.pendingHide = false;
      }
   }

   public void markSurfaceForHide() {
      this.pendingHide = true;
   }

   public ReuseSurfaceComponent(DiContainer diContainer) {
      super();
      this.diContainer = diContainer;
      // The delegate is set up in the constructor, so diContainer must be assigned before this
      // line runs.
      this.reuseSurfaceApiDelegate = DiProvider.resolve(this.getDiContainer(), ReuseSurfaceApi.class, (String)null);
      // getApiComponent and getSelfApiComponent both return this instance.
      this.apiComponent = this;
   }
}
