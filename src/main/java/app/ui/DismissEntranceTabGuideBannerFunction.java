/*
 * A one-argument function bound to an InboxEntranceWidgetContainer that closes one tab's guide
 * banner pod. Invoking it replaces that tab's entry in the container's pod map with a hidden pair,
 * refreshes the container status to shown, and saves a per-tab closed flag in the container's
 * key-value storage.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntranceWidgetContainer;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissEntranceTabGuideBannerFunction extends FunctionReferenceBase implements Function1 {
   public DismissEntranceTabGuideBannerFunction(Object container) {
      super(1, container, InboxEntranceWidgetContainer.class, "dismissTabGuideBannerPod",
            "dismissTabGuideBannerPod(Lcom/ss/android/ugc/aweme/inbox/filter/FilterTabType;)V", 0);
   }

   @Override
   public final Object invoke(Object tabType) {
      // The receiver passed to the constructor must be an InboxEntranceWidgetContainer, or this
      // cast throws ClassCastException.
      InboxEntranceWidgetContainer container = (InboxEntranceWidgetContainer) this.receiver;
      ((Map) container.tabGuideBannerPods.getValue()).put(tabType, new Pair<>(Boolean.FALSE, null));
      container.updateStatus(ShownWidgetStatus.instance);
      // Remember that the guide banner of this tab was closed
      container.kvStorage.storeBoolean(StringBuilderPool.release(StringBuilderPool.acquire().append("tab_guide_banner_closed:").append(tabType)), true);
      return Unit.INSTANCE;
   }
}
