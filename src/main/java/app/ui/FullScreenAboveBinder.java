/*
 * Binder callback that names the content component by class rather than instance: it sets the
 * Kotlin class of FullScreenAboveInteractionComponent and a fixed view id.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.fullscreen.above.FullScreenAboveInteractionComponent;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullScreenAboveBinder extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object arg0) {
    ReusedContentAssemBinder binder = (ReusedContentAssemBinder) arg0;
    // Only the KClass is stored; no component is created here.
    binder.componentClass = ReflectionFactoryHolder.createKClass(
        FullScreenAboveInteractionComponent.class);
    binder.viewId = R.id.i9u;
    return Unit.INSTANCE;
  }

  public FullScreenAboveBinder() {
    super(1);
  }
}
