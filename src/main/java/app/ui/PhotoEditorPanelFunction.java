/*
 * Wraps ImageEditScene.setThumbnailViews2 as a one-argument Kotlin function: invoke casts the
 * argument to a List of views, passes it to the scene and returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoEditorPanelFunction extends FunctionReferenceBase implements Function1 {
   public PhotoEditorPanelFunction(ImageEditScene scene) {
      super(1, scene, ImageEditScene.class, "setPhotoEditorPanelView", "setPhotoEditorPanelView(Ljava/util/List;)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      List views = (List)value;
      ((ImageEditScene)this.receiver).setThumbnailViews2(views);
      return Unit.INSTANCE;
   }
}
