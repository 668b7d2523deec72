/*
 * Zero-argument callback that, when invoked, asks the explore pager component to show the
 * pin-first guide for the stored topic id and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExploreComponentCallback extends ArityLambda implements Function0 {
   public final ExploreViewPagerComponent component;
   public final long topicId;

   @Override
   public final Object invoke() {
      this.component.showPinFirstGuide(this.topicId);
      return Unit.INSTANCE;
   }

   public ExploreComponentCallback(long topicId, ExploreViewPagerComponent component) {
      // Arity 0 matches the Function0 interface this class implements.
      super(0);
      this.component = component;
      this.topicId = topicId;
   }
}
