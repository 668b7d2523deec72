/*
 * Runs one of three fragment tasks when the main thread's message queue goes idle. The task is
 * chosen by variant and applied to target, which is cast to the fragment type that task expects.
 * Every path returns false, so the queue removes the handler after one run and it does not repeat
 * on later idle periods.
 */
package app.ui;

import android.os.MessageQueue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

public class FragmentIdleHandler implements MessageQueue.IdleHandler {
   // Selects which of the idle tasks below this instance runs
   public final int variant;
   /**
    * Must be a DynamicSingleIntermediateFragmentNew for variant 0 and a SearchJediMixFeedFragment
    * for variants 1 and 2.
    */
   public Object target;

   public FragmentIdleHandler(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   /**
    * Re-adds the search container to the parent result fragment using its last search parameters.
    * Nothing happens if the parent is another type or no search parameters have been recorded.
    */
   public static final boolean resumeParentSearch(FragmentIdleHandler handler) {
      Fragment parent = ((DynamicSingleIntermediateFragmentNew)handler.target).getParentFragment();
      if(parent instanceof SearchResultFragmentNew) {
         SearchResultFragmentNew resultFragment = (SearchResultFragmentNew)parent;
         if(resultFragment != null) {
            SearchResultParam param = resultFragment.lastSearchParam;
            if(param != null) {
               resultFragment.addSearchContainerFragment(param, true);
            }
         }
      }

      return false;
   }

   public static final boolean launchFeedCoroutine(FragmentIdleHandler handler) {
      // The feed coroutine is handed the scope of the fragment's view lifecycle owner rather than
      // the fragment's own lifecycle.
      CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(((SearchJediMixFeedFragment)handler.target).getViewLifecycleOwner()), null, null, new JediFeedCoroutine((SearchJediMixFeedFragment)handler.target, null), 3);
      return false;
   }

   public static final boolean rebindFeedItems(FragmentIdleHandler handler) {
      SearchJediMixFeedFragment fragment = (SearchJediMixFeedFragment)handler.target;
      // Rebinds the feed, then passes its items to handlePoiPatches. A null model still makes the
      // call, with null items.
      BaseListModel model = fragment.rebindFeed(false);
      fragment.handlePoiPatches(model != null ? model.getItems() : null);
      return false;
   }

   @Override
   public final boolean queueIdle() {
      // Variants other than 0..2 do no work, and they too return false.
      switch(this.variant) {
      case 0:
         return resumeParentSearch(this);
      case 1:
         return launchFeedCoroutine(this);
      case 2:
         return rebindFeedItems(this);
      default:
         return false;
      }
   }
}
