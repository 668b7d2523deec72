/*
 * Binds one emote poll option row: its emote image, creator name and avatar, and a percentage bar
 * and label when results are visible. init acts only on a PollOptionVoteItem paired with a
 * PollDetailState. Results show when this option's vote info says the user voted or the toolbar
 * config enables progress. The option the user picked gets a highlight colour on its bar and
 * outline, and other rows get neutral colours. Each bind redraws the outline through applyBgStyle
 * and attaches a click listener tied to the current item.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM;
import com.bytedance.android.livesdk.model.UserVoteInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class PollEmoteViewHolder extends PollViewHolder {
    public final View rootView;
    public final RoundCornerView avatarView;
    public final EmotePollDetailVM viewModel;
    public final AvatarImageView avatarIconView;
    public final TextView nameView;
    public final TextView percentageView;
    public final View barLineView;
    public final View itemBackgroundView;
    public final View checkmarkVote;

    /**
     * Every child view is looked up once here, and later code calls methods on them without null
     * checks.
     */
    public PollEmoteViewHolder(View view, EmotePollDetailVM emotePollDetailVM) {
        super(view);
        this.rootView = view;
        this.viewModel = emotePollDetailVM;
        this.avatarView = (RoundCornerView) view.findViewById(R.id.gmp);
        this.avatarIconView = (AvatarImageView) view.findViewById(R.id.b9_);
        this.nameView = (TextView) view.findViewById(R.id.z6z);
        this.percentageView = (TextView) view.findViewById(R.id.z9c);
        this.barLineView = view.findViewById(R.id.vote_percentage);
        this.itemBackgroundView = view.findViewById(R.id.qr4);
        this.checkmarkVote = view.findViewById(R.id.jml);
    }

    @Override
    public final void init(PollItem pollItem, ExtraParamMarker extraParamMarker) {
        if (pollItem instanceof PollOptionVoteItem) {
            PollOptionVoteItem pollOptionVoteItem = (PollOptionVoteItem) pollItem;
            // Any other item or extra type returns without touching the row, so it keeps whatever
            // its previous bind set.
            if (extraParamMarker instanceof PollDetailState) {
                PollDetailState pollDetailState = (PollDetailState) extraParamMarker;
                UserVoteInfo userVoteInfo = pollOptionVoteItem.voteInfo;
                EmotePollDetailStyleConfig emotePollDetailStyleConfig;
                // results are shown once the user has voted or the poll is configured to show progress
                if (LiveUtilsKt.isTrue(userVoteInfo != null ? Boolean.valueOf(userVoteInfo.hasVoted) : null) || LiveUtilsKt.isTrue((emotePollDetailStyleConfig = pollDetailState.toolbarInfo) == null ? null : Boolean.valueOf(emotePollDetailStyleConfig.showPollProgress))) {
                    LiveUtilsKt.setVisible(this.checkmarkVote);
                    LiveUtilsKt.setVisible(this.barLineView);
                    LiveUtilsKt.setVisible(this.percentageView);
                    // This option's share of all votes: 3 votes out of 12 gives 0.25. A null or
                    // zero total yields 0 rather than a division by zero.
                    Long voteCount = pollDetailState.voteCount;
                    float percent;
                    if (voteCount != null && voteCount.longValue() != 0L) {
                        percent = (float) pollOptionVoteItem.option.votes / voteCount.longValue();
                    } else {
                        percent = 0.0f;
                    }
                    View view2 = this.barLineView;
                    int iIntValue = 0;
                    // The width is set to zero so the bar's size comes from the percent stored in
                    // its layout params rather than a fixed width.
                    ViewUtils.setWidthIfChanged(0, view2);
                    ViewGroup.LayoutParams layoutParams = this.barLineView.getLayoutParams();
                    ConstraintLayoutParams constraintLayoutParams;
                    if (layoutParams instanceof ConstraintLayoutParams) {
                        constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
                        constraintLayoutParams.matchConstraintPercentWidth = percent;
                    } else {
                        constraintLayoutParams = null;
                    }
                    ViewUtils.setLayoutParams(this.barLineView, constraintLayoutParams);
                    // A layout pass is requested so the new percent takes effect.
                    this.barLineView.requestLayout();
                    // The label truncates: 0.333 gives "33%" and 0.999 gives "99%".
                    String strBuild = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((int) (100 * percent)).append('%'));
                    this.percentageView.setText(strBuild);
                    UserVoteInfo userVoteInfo2 = pollOptionVoteItem.voteInfo;
                    UserVoteInfo userVoteInfo3;
                    // The highlight applies only when the user voted and the voted index equals
                    // this option's index; with progress shown but no vote, every row takes the
                    // neutral branch.
                    if (LiveUtilsKt.isTrue(userVoteInfo2 != null ? Boolean.valueOf(userVoteInfo2.hasVoted) : null)
                            && (userVoteInfo3 = pollOptionVoteItem.voteInfo) != null && userVoteInfo3.voteOptionIndex == pollOptionVoteItem.option.optionIndex) {
                        View view3 = this.barLineView;
                        Context context = this.rootView.getContext();
                        // The colour stays 0, which is transparent, when the context or the
                        // attribute cannot be resolved.
                        if (context != null) {
                            Integer resolveAttr = ThemeAttrResolver.resolveAttr(R.attr.enh, context);
                            if (resolveAttr != null) {
                                iIntValue = resolveAttr.intValue();
                            }
                        }
                        view3.setBackgroundColor(iIntValue);
                        // The highlighted bar is drawn at 30% opacity, while the outline is
                        // stroked with the colour of the same attribute.
                        ViewUtils.setAlpha(this.barLineView, 0.3f);
                        applyBgStyle(1.0f, R.attr.enh);
                    } else {
                        View view3 = this.barLineView;
                        Context context2 = this.rootView.getContext();
                        if (context2 != null) {
                            Integer resolveAttr2 = ThemeAttrResolver.resolveAttr(R.attr.eqz, context2);
                            if (resolveAttr2 != null) {
                                iIntValue = resolveAttr2.intValue();
                            }
                        }
                        view3.setBackgroundColor(iIntValue);
                        // Alpha is set back to full because an earlier bind of this view may have
                        // left it at 0.3.
                        ViewUtils.setAlpha(this.barLineView, 1.0f);
                        applyBgStyle(1.0f, R.attr.c3u);
                    }
                } else {
                    // Hidden results fall back to the neutral outline; the bar width and label
                    // keep their last values but are not visible.
                    LiveUtilsKt.setGone(this.barLineView);
                    LiveUtilsKt.setGone(this.checkmarkVote);
                    LiveUtilsKt.setGone(this.percentageView);
                    applyBgStyle(1.0f, R.attr.c3u);
                }
                // The emote image loads whatever the vote state. Name and avatar are set only when
                // the emote and its user exist, so a missing one leaves the earlier text or image
                // in place.
                PollViewHolder.loadEmoteImage(pollOptionVoteItem.userEmote, this.avatarView);
                UserEmote userEmote = pollOptionVoteItem.userEmote;
                if (userEmote != null) {
                    User user = userEmote.userInfo;
                    if (user != null) {
                        String nickName = user.getNickName();
                        if (nickName != null) {
                            this.nameView.setText(nickName);
                        }
                    }
                }
                UserEmote userEmote2 = pollOptionVoteItem.userEmote;
                if (userEmote2 != null) {
                    User user2 = userEmote2.userInfo;
                    if (user2 != null) {
                        AvatarImageBinder.loadAvatar(20, user2, this.avatarIconView);
                    }
                }
                // The listener captures this holder and the item bound now.
                ViewUtils.setDebouncedClick(new EmotePollVoteClickListener(this, pollOptionVoteItem), this.rootView);
            }
        }
    }

    // draws the rounded item outline with the stroke color taken from the given theme attribute
    public final void applyBgStyle(float f, int i) {
        // A fresh drawable is built on each call, with 12 dp corners, a transparent fill and a 1
        // dp stroke rounded to whole pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DpConverter.dpToPx(12));
        gradientDrawable.setColor(ColorResolver.resolve(this.rootView.getContext(), android.R.color.transparent));
        int iPxToPxInt = DimensionUtils.pxToPxInt(DpConverter.dpToPxF(1.0f));
        Context context = this.rootView.getContext();
        Integer resolveAttr;
        int iIntValue;
        // Without a context or a resolvable attribute the stroke colour is 0, which is
        // transparent, so the outline disappears.
        if (context != null && (resolveAttr = ThemeAttrResolver.resolveAttr(i, context)) != null) {
            iIntValue = resolveAttr.intValue();
        } else {
            iIntValue = 0;
        }
        gradientDrawable.setStroke(iPxToPxInt, iIntValue);
        // Setting a new background each time discards the previous outline, so highlight and
        // neutral styles never stack.
        this.itemBackgroundView.setBackground(gradientDrawable);
    }
}
