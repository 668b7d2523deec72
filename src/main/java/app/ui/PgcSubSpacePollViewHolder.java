/*
 * Binds a poll post to a feed row: relative time, a title with a poll tag, the vote total, and the
 * ended state. A click anywhere on the row goes through PgcPollClickListener, which calls
 * openPostDetail on this holder's feed view model. Items that are not a PollFeedItem leave the
 * views untouched.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.List;

public final class PgcSubSpacePollViewHolder extends SpaceCommentLegacyHolder {
    public final View root;
    public final ScalableTextView2 timeView;
    /**
     * PgcPollClickListener reads this field to open the post.
     */
    public final SubSpaceFeedVM vm;
    public final View resultView;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 votesView;
    public final ScalableTextView2 endedView;

    public PgcSubSpacePollViewHolder(View view, SubSpaceFeedVM subSpaceFeedVM) {
        super(view);
        this.root = view;
        this.vm = subSpaceFeedVM;
        this.titleView = (ScalableTextView2) view.findViewById(R.id.qr6);
        this.votesView = (ScalableTextView2) view.findViewById(R.id.qs0);
        this.timeView = (ScalableTextView2) view.findViewById(R.id.qxm);
        this.endedView = (ScalableTextView2) view.findViewById(R.id.qra);
        this.resultView = view.findViewById(R.id.qrb);
    }

    @Override // app.ui.SpaceCommentLegacyHolder
    public final void bind(SpaceFeedItem spaceFeedItem, DataSource2 dataSource2) {
        Boolean bool = null;
        if (!(spaceFeedItem instanceof PollFeedItem)) {
            spaceFeedItem = null;
        }
        PollFeedItem pollFeedItem = (PollFeedItem) spaceFeedItem;
        if (pollFeedItem != null) {
            SpacePost spacePost = pollFeedItem.post;
            // Multiplying by 1000 turns the seconds value into milliseconds for the formatter; for
            // example, 1600 becomes 1600000.
            this.timeView.setText(RecentTimeFormatter.formatTimeAgo(spacePost.activeTimeSec * 1000L));
            // The listener is attached to the whole row and rebuilt on each bind, so it always
            // holds the current post.
            ViewUtils5.setClickListener(new PgcPollClickListener(this, spacePost), this.root);
            SpacePoll pollInfo = spacePost.pollInfo;
            // The vote total is the sum of every option's votes, and 0 when the poll or its option
            // list is null.
            long j = 0;
            if (pollInfo != null) {
                List<SpacePollOption> optionList = pollInfo.optionList;
                if (optionList != null) {
                    for (SpacePollOption spacePollOption : optionList) {
                        j += spacePollOption.votes;
                    }
                }
            }
            SpacePoll endPollInfo = spacePost.pollInfo;
            // When pollInfo is null, a null Boolean goes to isTrue. The values 0 and 8 are
            // Android's VISIBLE and GONE, so the ended label and the result view change together.
            if (AppThreadUtils.isTrue(endPollInfo != null ? Boolean.valueOf(endPollInfo.isEnd) : bool)) {
                ViewUtils5.setViewVisibility(this.endedView, 0);
                ViewUtils5.setViewVisibilityIfChanged(0, this.resultView);
            } else {
                ViewUtils5.setViewVisibility(this.endedView, 8);
                ViewUtils5.setViewVisibilityIfChanged(8, this.resultView);
            }
            // Preview posts hide the vote count entirely. Other posts show the total, with the
            // plural form chosen from the total narrowed to int.
            if (spacePost.previewMode) {
                LiveUtilsKt.setGone(this.votesView);
            } else {
                this.votesView.setText(ViewUtils5.formatString(DisplayUtils3.getQuantityString2(R.plurals.o9, (int) j), Arrays.copyOf(new Object[]{AvatarImageBinder.formatCount(j)}, 1)));
            }
            // The title is built from a poll tag, made of the named icon asset and a label string,
            // followed by the post text.
            SpaceCommentLegacyHolder.appendTagText(this.titleView, "ttlive_sub_space_ic_poll.png", DisplayUtils3.getStringResource(R.string.xlh), spacePost.text);
        }
    }
}
