/*
 * Feeds a pager with one BulletinPollVoteDetailListFragment per poll option. Each page gets a copy
 * of the shared args with that option's id swapped in, so the page count and order follow the
 * options list.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPollVoteDetailListFragment;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollOption;

import java.util.List;

public final class PollVoteDetailPagerAdapter extends FragmentPagerAdapterBase {
   public final PollVoteDetailArgs args;
   public final List<BulletinPollOption> options;

   public PollVoteDetailPagerAdapter(Fragment fragment, List<BulletinPollOption> options, PollVoteDetailArgs args) {
      super(fragment.getChildFragmentManager(), 0);
      this.options = options;
      this.args = args;
   }

   public Fragment getItem(int position) {
      // A new fragment is created on every call.
      BulletinPollVoteDetailListFragment fragment = new BulletinPollVoteDetailListFragment();
      PollVoteDetailArgs baseArgs = this.args;
      PollVoteDetailArgs itemArgs = null;
      // Without base args the fragment receives null args.
      if(baseArgs != null) {
         Long optionId = ListProtector.get(this.options, position).optionId;
         long resolvedOptionId;
         if(optionId != null) {
            resolvedOptionId = optionId.longValue();
         } else {
            // A null option id becomes 0. For example, options with ids 7 and null give pages with
            // ids 7 and 0.
            resolvedOptionId = 0L;
         }

         itemArgs = new PollVoteDetailArgs(baseArgs.type, baseArgs.userId, baseArgs.groupId, baseArgs.pollId, resolvedOptionId, baseArgs.listCallback, baseArgs.item);
      }

      fragment.voteDetailArgs = itemArgs;
      return fragment;
   }

   public int getCount() {
      // getItem indexes into this same list, so each valid position has an option.
      return this.options.size();
   }
}
