/*
 * Kotlin predicate that is true when an anchor's type equals the handler's type(). The handler is
 * asked again on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.jvm.functions.Function1;

public final class AnchorTypePredicate extends LambdaBase implements Function1 {
   public final CameraLayoutAnchorHandler presenter;

   public AnchorTypePredicate(CameraLayoutAnchorHandler cameraLayoutAnchorHandler) {
      super(1);
      this.presenter = cameraLayoutAnchorHandler;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object obj) {
      // Any argument that is not an AnchorCommonStruct fails with ClassCastException.
      return Boolean.valueOf(((AnchorCommonStruct) obj).getType() == this.presenter.type());
   }
}
