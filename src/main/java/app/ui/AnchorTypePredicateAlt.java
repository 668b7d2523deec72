/*
 * Kotlin predicate that matches an anchor whose type equals the source's type(), read fresh on
 * each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.jvm.functions.Function1;

public final class AnchorTypePredicateAlt extends LambdaBase implements Function1 {
   public final AnchorTypeSource presenterAlt;

   public AnchorTypePredicateAlt(AnchorTypeSource anchorTypeSource) {
      super(1);
      this.presenterAlt = anchorTypeSource;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object obj) {
      // The cast means only AnchorCommonStruct arguments are accepted.
      return Boolean.valueOf(((AnchorCommonStruct) obj).getType() == this.presenterAlt.type());
   }
}
