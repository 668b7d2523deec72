/*
 * Runnable that finishes a tab change in the search middle pager. run wraps switchTab in trace
 * markers and rethrows only errors that ExceptionFilter does not mark ignorable. switchTab looks
 * up the fragments at the adapter's current index and at the newly selected position, gives the
 * new one a jump-source token when the change came from a tab switch, and then records the new
 * position as current.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment;

public final class PageSelectedTask2 implements Runnable {

   public final EcSearchMiddlePagerContainerFragment fragment;
   public final int tabIndex;
   public final boolean userInitiated;
   public final FeedUpdate source;

   public PageSelectedTask2(EcSearchMiddlePagerContainerFragment fragment,
                            int tabIndex, boolean userInitiated, FeedUpdate source) {
      this.fragment = fragment;
      this.tabIndex = tabIndex;
      this.userInitiated = userInitiated;
      this.source = source;
   }

   @Override
   public final void run() {
      TraceLogger.begin("EcSearchMiddlePagerContainerFragment@ad04.setUpTabAndViewPager$2$2$onPageSelected$1");
      try {
         switchTab();
      } catch (Throwable e) {
         // Ignorable errors are dropped so the end marker is still written; others propagate.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("EcSearchMiddlePagerContainerFragment@ad04.setUpTabAndViewPager$2$2$onPageSelected$1");
   }

   public final void switchTab() {
      EcSearchMiddlePagerContainerFragment container = fragment;
      EcSearchMiddlePagerAdapter adapter = container.pagerAdapter;
      if (adapter != null) {
         FragmentManager fm = ChildFragmentManagers.getChildFragmentManagerSafe(container);
         int position = tabIndex;
         boolean isUser = userInitiated;
         FeedUpdate feedUpdate = source;

         PageType13 pageType = SearchTabUtils.getTabType(position);
         // Each early return leaves currentIndex unchanged, so a later selection still compares
         // against the previous tab.
         if (pageType == null) {
            return;
         }

         // The old fragment is found before currentIndex is overwritten; it becomes the source
         // page of the token.
         Fragment oldFragment = EcSearchMiddlePagerAdapter.findFragmentByPosition(fm, adapter.currentIndex);
         if (oldFragment == null) {
            return;
         }

         Fragment newFragment = EcSearchMiddlePagerAdapter.findFragmentByPosition(fm, position);
         if (newFragment == null) {
            return;
         }

         if (newFragment instanceof SearchMiddlePageCallback) {
            SearchMiddlePageCallback callback = (SearchMiddlePageCallback)newFragment;
            if (callback != null) {
               String token = null;
               // A token is made only when the source is SWITCH_TAB, and any other source passes
               // null; the BTM id depends on the new tab's page type.
               if (feedUpdate == FeedUpdate.SWITCH_TAB) {
                  switch (pageType) {
                     case NORMAL:
                        token = BtmSDK.INSTANCE.createJumpSourceBtmToken(
                                "c61956.d90888", PageFinder.via(oldFragment), null);
                        break;
                     case AI:
                        token = BtmSDK.INSTANCE.createJumpSourceBtmToken(
                                "c61956.d74728", PageFinder.via(oldFragment), null);
                        break;
                     default:
                        throw new NoWhenBranchException();
                  }
               }
               callback.onJumpSourceToken(token, isUser);
            }
         }

         // Stored last so the next selection treats this tab as the old one.
         adapter.currentIndex = position;
      }
   }
}
