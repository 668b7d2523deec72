/*
 * Pager adapter that serves one fragment per explore custom topic. On every call it takes topics
 * and tab protocols from the cached fields when set, otherwise from the ExploreManageTabAbility in
 * the host fragment's scope. Count, titles and item ids come from the topics, while fragments and
 * positions come from the tab protocols. Both lists are indexed by the same position, so a page's
 * title matches its fragment only if the two stay in the same order.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.explore.ability.ExploreManageTabAbility;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse;
import com.ss.android.ugc.aweme.explore.topic.IExploreTopicTabProtocol;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ExploreTopicTabAdapter extends TabFragmentPagerAdapter {
   /**
    * When null, every lookup falls back to asking the ability again.
    */
   public List<ExploreCustomTopicResponse> cachedTopics;
   public List<? extends IExploreTopicTabProtocol> cachedTabProtocols;
   public final Fragment hostFragment;

   public ExploreTopicTabAdapter(FragmentManager fm, Fragment hostFragment) {
      super(fm);
      this.hostFragment = hostFragment;
   }

   /**
    * Returns null when neither the cache nor the ability supplies topics, which getCount turns
    * into zero pages.
    */
   public final List<ExploreCustomTopicResponse> getTopics() {
      List<ExploreCustomTopicResponse> topics = this.cachedTopics;
      if (topics == null) {
         topics = null;
         ExploreManageTabAbility ability = AbilityRegistry.getAbility(AbilityScope.scopeOf(this.hostFragment, null), ExploreManageTabAbility.class, null);
         if (ability != null) {
            topics = ability.getCustomTopics();
         }
      }

      return topics;
   }

   @Override
   public final int getCount() {
      List<ExploreCustomTopicResponse> topics = this.getTopics();
      if (topics != null) {
         return topics.size();
      }

      return 0;
   }

   /**
    * The result is -2 (drop the fragment) or the index of the fragment's TOPIC_PANEL_ID among the
    * current tab ids. Example: with tab ids 4, 9 and 12, a fragment with panel id 9 stays at
    * position 1, while one with id 7 or without the argument is dropped.
    */
   @Override
   public final int getItemPosition(Object object) {
      Fragment fragment;
      if (object instanceof Fragment) {
         fragment = (Fragment) object;
      } else {
         fragment = null;
      }

      // -2 is PagerAdapter.POSITION_NONE
      int position = -2;
      if (fragment == null) {
         return -2;
      }

      BaseBundle arguments = fragment.getArguments();
      // A fragment with no arguments keeps the -2 initial value.
      if (arguments != null) {
         long panelId = arguments.getLong("com.ss.android.ugc.aweme.intent.extra.TOPIC_PANEL_ID", -1L);
         if (panelId == -1L) {
            return -2;
         }

         List protocols = this.cachedTabProtocols;
         // Without an ability or a protocol list, the fragment is also treated as gone.
         if (protocols == null) {
            ExploreManageTabAbility ability = AbilityRegistry.getAbility(AbilityScope.scopeOf(this.hostFragment, null), ExploreManageTabAbility.class, null);
            if (ability == null) {
               return position;
            }

            protocols = ability.getTabProtocols();
            if (protocols == null) {
               return position;
            }
         }

         ArrayList tabIds = new ArrayList<>(CollectionSizes.sizeOrDefault(protocols, 10));
         for (IExploreTopicTabProtocol protocol : (List<IExploreTopicTabProtocol>) protocols) {
            tabIds.add(Long.valueOf(protocol.getTabId()));
         }

         if (tabIds.contains(panelId)) {
            position = tabIds.indexOf(panelId);
         }
      }

      return position;
   }

   /**
    * A position with no topic, or a topic without a name, gets an empty title.
    */
   @Override
   public final CharSequence getPageTitle(int position) {
      List<ExploreCustomTopicResponse> topics = this.getTopics();
      if (topics != null) {
         ExploreCustomTopicResponse topic = (ExploreCustomTopicResponse) ListUtils.getOrNull(position, topics);
         if (topic != null) {
            String topicName = topic.getTopicName();
            if (topicName != null) {
               return topicName;
            }
         }
      }

      return "";
   }

   /**
    * Builds the page from the protocol at this position: its fragment class is instantiated with
    * the panel arguments the protocol creates for the host context. Returns null when no ability,
    * list or protocol is available. requireContext throws if the host fragment is not attached.
    */
   @Override
   public final Fragment getItem(int position) {
      List protocols = this.cachedTabProtocols;
      Fragment fragment = null;
      if (protocols == null) {
         ExploreManageTabAbility ability = AbilityRegistry.getAbility(AbilityScope.scopeOf(this.hostFragment, null), ExploreManageTabAbility.class, null);
         if (ability == null) {
            return fragment;
         }

         protocols = ability.getTabProtocols();
         if (protocols == null) {
            return fragment;
         }
      }

      IExploreTopicTabProtocol protocol = (IExploreTopicTabProtocol) ListUtils.getOrNull(position, protocols);
      if (protocol != null) {
         Context context = this.hostFragment.requireContext();
         fragment = Fragment.instantiate(context, protocol.getFragmentClass().getName(), protocol.createPanelArguments(context));
      }

      return fragment;
   }

   /**
    * The topic id serves as the item id, and -1 is returned when the position has no topic or the
    * topic has no id.
    */
   @Override
   public final long getItemId(int position) {
      List<ExploreCustomTopicResponse> topics = this.getTopics();
      if (topics != null) {
         ExploreCustomTopicResponse topic = (ExploreCustomTopicResponse) ListUtils.getOrNull(position, topics);
         if (topic != null) {
            Long topicId = topic.getTopicId();
            if (topicId != null) {
               return topicId;
            }
         }
      }

      return -1L;
   }

   /**
    * After the base class handles the item, the fragment is also removed through the pending
    * transaction when one exists. Any throwable from that removal is caught and logged instead of
    * propagated.
    */
   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      if (object instanceof Fragment) {
         Object outcome;
         try {
            PendingFragmentTransaction transaction = this.mCurTransaction;
            if (transaction != null) {
               transaction.remove((Fragment) object);
            }

            outcome = Unit.INSTANCE;
            RunResult.constructor_impl(outcome);
         } catch (Throwable e) {
            outcome = new RunFailure(e);
            RunResult.constructor_impl(outcome);
         }

         // outcome holds Unit on success or a RunFailure on error, and only the latter gives a
         // non-null throwable here.
         Throwable error = RunResult.exceptionOrNull_impl(outcome);
         if (error != null) {
            FeedLogger.logger.log("ExploreTopicTabAdapter",
                  StringBuilderPool.release(StringBuilderPool.acquire().append("destroyItem remove fragment exception: ").append(error)));
         }
      }
   }
}
