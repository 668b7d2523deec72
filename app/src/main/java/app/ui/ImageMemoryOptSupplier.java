/*
 * Zero-argument Kotlin function reference bound to the ImageEditRootScene given to the
 * constructor; each invoke reads that stored receiver's isPendingFinish field and returns it
 * boxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ImageMemoryOptSupplier extends FunctionReferenceImpl implements Function0 {
  public ImageMemoryOptSupplier(ImageEditRootScene imageEditRootScene) {
    super(0, imageEditRootScene, ImageEditRootScene.class, "isSupportMemoryOpt", "isSupportMemoryOpt()Z", 0);
  }

  @Override
  public final Object invoke() {
    return ((ImageEditRootScene) receiver).isPendingFinish;
  }
}
