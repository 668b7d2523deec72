/*
 * Binds one poll option row on the sub-space detail screen. bind first sets the option title. If
 * the user has voted, it shows the percentage text, a bar sized to the option's share of all votes
 * and a list of voters, and colours the bar and border by whether this is the user's choice in an
 * open poll. If not, it hides those views and makes the row clickable to vote. applyBorder draws
 * the rounded outline that both branches use.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.VoteInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class PollOptionViewHolder2 extends SpaceCommentBaseHolder {
    public final View bar;
    public final View itemView;
    public final View optionBackground;
    public final TextView percentText;
    public final ScalableTextView2 title;
    /**
     * Obtained from LazyFactory2.lazy; its getValue() yields a UserRankHolder that
     * PollUserListLazyInit builds over voteListView, which the constructor assigns just before.
     */
    public final DeferredValue2 userList;
    public final SubSpaceDetailVM vm;
    public final View voteListView;

    public PollOptionViewHolder2(View itemView, SubSpaceDetailVM vm) {
        super(itemView);
        this.itemView = itemView;
        this.vm = vm;
        this.title = (ScalableTextView2) itemView.findViewById(R.id.qr7);
        this.percentText = (TextView) itemView.findViewById(R.id.qrl);
        this.bar = itemView.findViewById(R.id.vote_percentage);
        this.optionBackground = itemView.findViewById(R.id.qr4);
        this.voteListView = itemView.findViewById(R.id.itb);
        this.userList = LazyFactory2.lazy(new PollUserListLazyInit(this));
    }

    @Override // app.ui.SpaceCommentBaseHolder
    public final void bind(PollListItem pollListItem, ExtraParamMarker extraParamMarker) {
        // A row that is not a PollItem2 is left untouched.
        PollItem2 item = pollListItem instanceof PollItem2 ? (PollItem2) pollListItem : null;
        if (item == null) {
            return;
        }
        SpacePollOption option = item.option;
        // The title is the index, a dot and a space, then the option text; for example, index 2
        // and text "Yes" give "2. Yes".
        String str = StringBuilderKt.toString(StringBuilderKt.obtain().append(item.index).append(". ").append(option.text));
        this.title.setText(str);
        SpacePoll spacePoll = item.post.pollInfo;
        // Without poll info only the title changes, so visibility, listeners and colours keep
        // whatever an earlier bind left.
        if (spacePoll == null) {
            return;
        }
        boolean isEnd = spacePoll.isEnd;
        VoteInfo voteInfo = spacePoll.voteInfo;
        // The voted branch needs voteInfo to exist with hasVoted true; a null voteInfo counts as
        // not voted.
        if (voteInfo != null && LiveUtilsKt.isTrue(Boolean.valueOf(voteInfo.hasVoted))) {
            ViewUtils5.setTextVisibility(this.percentText, 0);
            ViewUtils5.setVisibility(0, this.voteListView);
            ViewUtils5.setVisibility(0, this.bar);
            long votes = option.votes;
            long allVotesCount = 0;
            // The total is summed over every option in the poll, so the share is measured against
            // all votes cast.
            for (SpacePollOption spacePollOption : spacePoll.optionList) {
                allVotesCount += spacePollOption.votes;
            }
            // This guards against a zero total. With option votes 3, 1 and 0, the first option
            // gets 3/4 = 0.75; if every count is 0, the share is 0.
            float votePercent = allVotesCount > 0 ? ((float) votes) / ((float) allVotesCount) : 0.0f;
            ViewGroup.LayoutParams layoutParams = this.bar.getLayoutParams();
            // The percent width is set only when the bar's params are ConstraintLayoutParams;
            // otherwise null is what reaches applyParams.
            ConstraintLayoutParams layoutParams2 = layoutParams instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                // For a share of 0.75, the bar takes three quarters of its constrained width.
                layoutParams2.matchConstraintPercentWidth = votePercent;
            }
            ViewUtils5.applyParams(this.bar, layoutParams2);
            this.bar.requestLayout();
            // The text is a fixed leading character, then the share cut down to a whole percent,
            // then '%'. A share of 0.756 shows 75, not 76.
            String str2 = StringBuilderKt.toString(StringBuilderKt.obtain().append((char) 65372).append((int) (votePercent * 100)).append('%'));
            this.percentText.setText(str2);
            // Once the user has voted, tapping voteListView goes through
            // EditorVoteListClickListener for this item.
            ViewUtils5.setClickListener(new EditorVoteListClickListener(this, item), this.voteListView);
            VoteInfo voteInfo2 = spacePoll.voteInfo;
            boolean isVotedOption = false;
            // Only an exact match of votedOptionId with this option's optionId marks it as the
            // user's choice.
            if (voteInfo2 != null && voteInfo2.votedOptionId == option.optionId) {
                isVotedOption = true;
            }
            // The user's own choice in an open poll gets the enh colour at 0.3 alpha and an enh
            // border. Every other voted row, including the user's choice after the poll ends, gets
            // c3y at full alpha and a c3u border.
            if (isVotedOption && !isEnd) {
                Context context = this.itemView.getContext();
                // A null context or an unresolved attribute leaves the bar colour at 0.
                Integer color = context != null ? ThemeAttrResolver.resolveColor(R.attr.enh, context) : null;
                this.bar.setBackgroundColor(color != null ? color.intValue() : 0);
                ViewUtils5.setAlpha(this.bar, 0.3f);
                applyBorder(1.0f, R.attr.enh);
            } else {
                Context context = this.itemView.getContext();
                Integer color = context != null ? ThemeAttrResolver.resolveColor(R.attr.c3y, context) : null;
                this.bar.setBackgroundColor(color != null ? color.intValue() : 0);
                ViewUtils5.setAlpha(this.bar, 1.0f);
                applyBorder(1.0f, R.attr.c3u);
            }
            ((UserRankHolder) this.userList.getValue()).bindUsers(option.pollUserList);
            // This replaces the PollVoteClickListener that an earlier bind of this recycled row
            // may have set.
            ViewUtils5.setClickListener(NoOpClickListenerB4.INSTANCE, this.itemView);
        } else {
            ViewUtils5.setTextVisibility(this.percentText, 8);
            ViewUtils5.setVisibility(8, this.voteListView);
            ViewUtils5.setVisibility(8, this.bar);
            // In the not-voted case, tapping the row goes to PollVoteClickListener, and the
            // thinner 0.5 border is drawn.
            ViewUtils5.setClickListener(new PollVoteClickListener(spacePoll, this, item), this.itemView);
            applyBorder(0.5f, R.attr.c3u);
        }
        Integer textColor;
        // Ended polls colour both title and percentage with epw, and open polls with epn.
        if (isEnd) {
            textColor = ThemeAttrResolver.resolveColor(R.attr.epw, this.itemView.getContext());
        } else {
            textColor = ThemeAttrResolver.resolveColor(R.attr.epn, this.itemView.getContext());
        }
        // An unresolved colour falls back to 0.
        int intValue = textColor != null ? textColor.intValue() : 0;
        this.title.setTextColor(intValue);
        this.percentText.setTextColor(intValue);
    }

    /**
     * Gives optionBackground a new transparent rectangle with 8 dp corners, stroked with a width
     * derived from f and the theme colour at attribute i. A null context leaves the stroke colour
     * at 0.
     */
    public final void applyBorder(float f, int i) {
        Integer valueOf;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DpConverter2.toPixels(8));
        gradientDrawable.setColor(ColorResolver2.resolve(this.itemView.getContext(), android.R.color.transparent));
        int value = DimensionUtils2.toPixels(DpConverter2.toPixels(f));
        Context context = this.itemView.getContext();
        if (context == null) {
            valueOf = null;
        } else {
            valueOf = ThemeAttrResolver.resolveColor(i, context);
        }
        int intValue = valueOf == null ? 0 : valueOf.intValue();
        gradientDrawable.setStroke(value, intValue);
        this.optionBackground.setBackground(gradientDrawable);
    }
}
