/*
 * Inflates a poll layout from a ViewStub, and bind then renders one poll item into it: the title,
 * a status line with either total votes or the remaining time, and one row per option that may
 * carry a result bar, a percentage and up to three voter avatars. bind reuses option rows, taking
 * first the container's existing children, then recycledOptionViews, then new inflations, and it
 * returns rows beyond the option count to that deque. bind also sets countdownFormat and may start
 * a PollCountdownTimer, whose ticks call updateRemainingTime to fill that format into the status
 * text. The item's actionType decides whether bind ends with a vote animation, an unvote fade or
 * nothing.
 */
package app.ui;

import Y.ACListenerS140S0100000_22;
import Y.ARunnableS22S0101000_12;
import Y.ARunnableS86S0100000_1;
import Y.ARunnableS88S0200000_22;
import Y.ARunnableS97S0100000_12;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollOption;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class BulletinPollContentWidget implements BulletinContentWidget {
    /**
     * Last item passed to bind; interceptVoteClick reads its itemId for the event it reports.
     */
    public BulletinPollItem currentItem;
    /**
     * Status template that updateRemainingTime fills. While it is null the status text is left
     * untouched, and bind leaves it null for ended polls.
     */
    public String countdownFormat;
    /**
     * Timer from the most recent bind. bind cancels it before binding again, so an earlier item
     * cannot keep writing into the shared status view.
     */
    public CountDownTimer countDownTimer;
    public final boolean isOwner;
    public final BulletinPollViewModel pollViewModel;
    public final View.OnLongClickListener longClickListener;
    public final BulletinListViewModel listViewModel;
    public final BulletinCommonAbility commonAbility;
    public final BulletinInteractionAbility interactionAbility;
    /**
     * Pool of option rows that bind removed from the option container; they are handed back out
     * when a later item has more options.
     */
    public final RecycleDeque<View> recycledOptionViews;
    public final long createTime;
    /**
     * Pixel width of a result bar at 100 percent. It starts at 236 dp, and the constructor clamps
     * it to the space left on screen.
     */
    public int optionMaxWidth;
    /**
     * Fixed bar height of 50 dp in pixels, applied to every bar that bind sizes.
     */
    public final int progressHeight;
    /**
     * Set on each option row when bind inflates it.
     */
    public final ACListenerS140S0100000_22 optionClickListener;
    public final ACListenerS140S0100000_22 contentClickListener;
    public final View contentView;

    public BulletinPollContentWidget(ViewStub stub, boolean isOwner, BulletinPollViewModel bulletinPollViewModel,
            BulletinLongClickListener onLongClickListener, BulletinListViewModel bulletinListViewModel,
            BulletinCommonAbility bulletinCommonAbility, BulletinInteractionAbility bulletinInteractionAbility) {
        this.isOwner = isOwner;
        this.pollViewModel = bulletinPollViewModel;
        this.longClickListener = onLongClickListener;
        this.listViewModel = bulletinListViewModel;
        this.commonAbility = bulletinCommonAbility;
        this.interactionAbility = bulletinInteractionAbility;
        this.recycledOptionViews = new RecycleDeque<>();
        this.createTime = bulletinCommonAbility != null ? bulletinCommonAbility.getCreateTime() : 0L;
        int maxWidth = NumberUtils.roundToInt(DimensionUtils.dpToPx(236));
        this.optionMaxWidth = maxWidth;
        this.progressHeight = NumberUtils.roundToInt(DimensionUtils.dpToPx(50));
        this.optionClickListener = new ACListenerS140S0100000_22(this, 2);
        this.contentClickListener = new ACListenerS140S0100000_22(this, 1);
        stub.setLayoutResource(R.layout.a3p);
        this.contentView = stub.inflate();
        FrameworkHooks.setOnClickListener(this.contentClickListener, this.contentView);
        this.contentView.setOnLongClickListener(onLongClickListener);
        // d is the screen width minus 8 dp on each side.
        double d = ScreenUtils.getScreenWidth() - NumberUtils.roundToInt(DimensionUtils.dpToPx(8)) * 2;
        // Owners get 75 percent of d. Others get 85 percent minus two 4 dp gaps and a 28 dp block.
        // Both then lose 12 dp per side. With a 1080 px screen and dpToPx scaling by 3, d is 1032,
        // so an owner gets 774 − 72 = 702 and others get 877.2 − 108 − 72 = 697.2.
        double d3 = (isOwner ? d * 0.75
                : d * 0.85
                - (NumberUtils.roundToInt(DimensionUtils.dpToPx(Integer.valueOf(4))) * 2
                + NumberUtils.roundToInt(DimensionUtils.dpToPx(Integer.valueOf(28)))))
                - NumberUtils.roundToInt(DimensionUtils.dpToPx(12)) * 2;
        BulletinLogger.log("BulletinPollContentWidget optionSpace = " + d3 + ", optionMaxWidth = " + maxWidth);
        // This step only shrinks the width. In the example above, 236 dp is 708 px, so the owner
        // width becomes 702 and the other becomes 697 after the int cast; on a wide enough screen
        // the 236 dp cap stays.
        if (maxWidth > d3) {
            this.optionMaxWidth = (int) d3;
        }
        // The option container takes the same width, so a full bar spans it.
        ViewGroup.LayoutParams layoutParams = this.contentView.findViewById(R.id.cr3).getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = this.optionMaxWidth;
        }
    }

    /**
     * Animates alpha from a forced 1 to 0 over 200 ms, then runs the end action. Forcing the start
     * value means the fade always covers the full range.
     */
    public static void fadeOut(View view) {
        FrameworkHooks.setAlpha(view, 1.0f);
        ViewPropertyAnimator duration = view.animate().alpha(0.0f).setInterpolator(Interpolators.standard())
                .withEndAction(new ARunnableS97S0100000_12(view, 2));
        duration.setDuration(200L);
        duration.start();
    }

    /**
     * Resets the view to transparent at 60 percent scale, then grows it to full size and opacity
     * over 300 ms.
     */
    public static void popIn(View view) {
        FrameworkHooks.setAlpha(view, 0.0f);
        FrameworkHooks.setScaleX(view, 0.6f);
        FrameworkHooks.setScaleY(view, 0.6f);
        ViewPropertyAnimator duration = view.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f)
                .setInterpolator(Interpolators.standard());
        duration.setDuration(300L);
        duration.start();
    }

    /**
     * Renders every part of the item on each call, because reused views may still hold a previous
     * item's rows, colors and timers. The status template must be chosen before the remaining-time
     * step fills it.
     */
    public final void bind(BulletinPollItem bulletinPollItem) {
        this.currentItem = bulletinPollItem;
        ((TextView) this.contentView.findViewById(R.id.cr7)).setText(bulletinPollItem.poll.getTitle());
        // Cleared before a new template is chosen, so an ended poll leaves it null and any later
        // ticks change nothing.
        this.countdownFormat = null;
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ended polls show the total vote count; the plural form is picked by that count cast to
        // int.
        if (bulletinPollItem.isEnded()) {
            TextView textView = (TextView) this.contentView.findViewById(R.id.cr6);
            Context context = this.contentView.getContext();
            if (context == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            textView.setText(FrameworkHooks.format(context.getResources()
                    .getQuantityString(R.plurals.c6, (int) bulletinPollItem.poll.getNonNullTotalVoteCount()),
                    Arrays.copyOf(new Object[]{bulletinPollItem.formattedVoteCount()}, 1)));
        } else if (!this.isOwner && !bulletinPollItem.hasVoted() && !bulletinPollItem.isEnded()) {
            Context context2 = this.contentView.getContext();
            if (context2 == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            this.countdownFormat = context2.getString(R.string.eau);
        } else {
            Context context3 = this.contentView.getContext();
            if (context3 == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            // "%s" is kept as a placeholder for the remaining time
            this.countdownFormat = FrameworkHooks.format(context3.getResources()
                    .getQuantityString(R.plurals.c5, (int) bulletinPollItem.poll.getNonNullTotalVoteCount()),
                    Arrays.copyOf(new Object[]{bulletinPollItem.formattedVoteCount(), "%s"}, 2));
        }
        // Remaining time is the item's own createTime plus the poll duration in days, minus now. A
        // result of zero or less means the deadline has passed.
        long currentTimeMillis = bulletinPollItem.createTime
                + TimeUnit.DAYS.toMillis(bulletinPollItem.poll.getNonNullDuration()) - System.currentTimeMillis();
        // first: 1 = formatted remaining time, 2 = remaining millis to count down, 3 = already over
        Pair pair;
        // Thresholds are strict and units truncate. For example, 1.5 days shows 1 day, exactly one
        // day shows 24 hours, 90 minutes shows 1 hour, 30 minutes shows 30 minutes, and 10 minutes
        // or less switches to a per-second countdown.
        if (currentTimeMillis > 86400000L) {
            Integer type = 1;
            String text = DateFormatHelper.format((int) (currentTimeMillis / 86400000), DateUnit.DAY);
            pair = new Pair<>(type, text);
        } else if (currentTimeMillis > 3600000L) {
            Integer type = 1;
            String text = DateFormatHelper.format((int) (currentTimeMillis / 3600000), DateUnit.HOUR);
            pair = new Pair<>(type, text);
        } else if (currentTimeMillis > 600000L) {
            Integer type = 1;
            String text = DateFormatHelper.format((int) (currentTimeMillis / 60000), DateUnit.MINUTE);
            pair = new Pair<>(type, text);
        } else if (currentTimeMillis > 0L) {
            Integer type = 2;
            String text = String.valueOf(currentTimeMillis);
            pair = new Pair<>(type, text);
        } else {
            Integer type = 3;
            pair = new Pair<>(type, "");
        }
        // Type 3 does nothing here, so the status text keeps what bind set above.
        if (((Number) pair.getFirst()).intValue() == 1) {
            updateRemainingTime((String) pair.getSecond());
        } else if (((Number) pair.getFirst()).intValue() == 2) {
            // The millis travel through the pair as a string and are parsed back here.
            long remainingMillis = CastLongProtector.parseLong((String) pair.getSecond());
            this.countDownTimer = new PollCountdownTimer(this, bulletinPollItem, remainingMillis).start();
        }
        LinearLayout linearLayout = (LinearLayout) this.contentView.findViewById(R.id.cr3);
        List<BulletinPollOption> nonNullOptions = bulletinPollItem.poll.getNonNullOptions();
        bulletinPollItem.optionState = 0;
        int size = nonNullOptions.size();
        for (int i3 = 0; i3 < size; i3++) {
            // Row i reuses the container's existing child at index i when there is one.
            View childAt = linearLayout.getChildAt(i3);
            if (childAt == null) {
                // Pooled rows are added back as they are, without setting their listeners again.
                childAt = this.recycledOptionViews.takeOrNull();
                if (childAt != null) {
                    linearLayout.addView(childAt);
                } else {
                    childAt = this.recycledOptionViews.takeOrNull();
                    if (childAt == null) {
                        Context context4 = this.contentView.getContext();
                        if (context4 == null) {
                            "Required value was null.".toString();
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // Inflated without attaching, so the next step can add it at the end of
                        // the container.
                        childAt = FrameworkHooks.inflate(FrameworkHooks.getLayoutInflater(context4), R.layout.a3r,
                                linearLayout, false);
                    }
                    linearLayout.addView(childAt);
                    FrameworkHooks.setOnClickListener(this.optionClickListener, childAt);
                    childAt.setOnLongClickListener(this.longClickListener);
                }
            }
            BulletinPollOption bulletinPollOption = ListProtector.get(nonNullOptions, i3);
            TuxTextView tuxTextView = (TuxTextView) childAt.findViewById(R.id.cqy);
            tuxTextView.setText(bulletinPollOption.content);
            Object tag = tuxTextView.getTag();
            // The row's tag holds the runnable posted by the previous bind. Removing it first
            // keeps that stale runnable from running against this item once the row is reused.
            HandlerHook.viewRemoveCallbacks(tuxTextView, tag instanceof Runnable ? (Runnable) tag : null);
            ARunnableS88S0200000_22 aRunnableS88S0200000_22 = new ARunnableS88S0200000_22(tuxTextView, bulletinPollItem, 1);
            tuxTextView.setTag(aRunnableS88S0200000_22);
            HandlerHook.viewPost(tuxTextView, aRunnableS88S0200000_22);
            TuxTextView tuxTextView2 = (TuxTextView) childAt.findViewById(R.id.cqy);
            ConstraintLayout constraintLayout = (ConstraintLayout) childAt.findViewById(R.id.cqt);
            TuxTextView tuxTextView3 = (TuxTextView) childAt.findViewById(R.id.cqx);
            View findViewById = childAt.findViewById(R.id.crn);
            // Results appear only when the poll has ended, the viewer is the owner, or the viewer
            // has voted; otherwise the else branch shows just the option text.
            if (bulletinPollItem.isEnded() || this.isOwner || bulletinPollItem.hasVoted()) {
                Boolean bool = bulletinPollOption.isVoted;
                boolean z;
                if (bool != null && bool.booleanValue()) {
                    z = true;
                } else if ((this.isOwner || bulletinPollItem.isEnded() && !bulletinPollItem.hasVoted())
                        && bulletinPollItem.poll.getNonNullTotalVoteCount() > 0L) {
                    // Highlight the option when no other option has more votes
                    z = true;
                    Iterator<BulletinPollOption> it = bulletinPollItem.poll.getNonNullOptions().iterator();
                    while (it.hasNext()) {
                        if (it.next().voteCount() > bulletinPollOption.voteCount()) {
                            z = false;
                            break;
                        }
                    }
                } else {
                    z = false;
                }
                // A highlighted row uses one color for both its text and its percentage; other
                // rows use two different colors.
                if (z) {
                    tuxTextView2.setTextColorRes(R.attr.a0r);
                    tuxTextView3.setTextColorRes(R.attr.a0r);
                } else {
                    tuxTextView2.setTextColorRes(R.attr.a0u);
                    tuxTextView3.setTextColorRes(R.attr.a0z);
                }
                // For a VOTE action the bar, avatars and percentage start hidden (8 is View.GONE
                // and 0 is View.VISIBLE). The VOTE branch after the loop then animates the voted
                // row's parts in.
                if (bulletinPollItem.actionType == PollActionType.VOTE.ordinal()) {
                    FrameworkHooks.setViewVisibility(8, findViewById);
                    FrameworkHooks.setLayoutVisibility(8, constraintLayout);
                    FrameworkHooks.setTextVisibility(tuxTextView3, 8);
                } else {
                    FrameworkHooks.setViewVisibility(0, findViewById);
                    FrameworkHooks.setLayoutVisibility(0, constraintLayout);
                    FrameworkHooks.setTextVisibility(tuxTextView3, 0);
                }
                int percent;
                // A zero total gives 0 percent and avoids dividing by zero. Otherwise, 1 vote of 3
                // is 33.33, which rounds to 33.
                if (bulletinPollItem.poll.getNonNullTotalVoteCount() <= 0L) {
                    percent = 0;
                } else {
                    percent = NumberUtils.roundToInt(bulletinPollOption.voteCount() * 100.0f
                            / bulletinPollItem.poll.getNonNullTotalVoteCount());
                }
                findViewById.setBackgroundColor(ThemeColors.fromAttr(z ? R.attr.zi : R.attr.zc));
                // Integer math: with optionMaxWidth at 702, 33 percent gives 702 × 33 / 100 = 231
                // px.
                int i5 = this.optionMaxWidth * percent / 100;
                ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = i5;
                    layoutParams.height = this.progressHeight;
                }
                findViewById.requestLayout();
                BulletinLogger.log(StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain()
                        .append("handleOptionState ").append(bulletinPollOption.content)
                        .append(" currentPercent = ").append(percent).append(", real with = ").append(i5)
                        .append(" actionType = ").append(bulletinPollItem.actionType)
                        .append(" isVote = ").append(bulletinPollItem.hasVoted())));
                tuxTextView3.setText(StringBuilderPool.toStringAndRecycle(
                        StringBuilderPool.obtain().append(percent).append('%')));
                List<User> list = bulletinPollOption.votedUserList;
                List avatarUsers;
                // More than three voters are cut to the first three, indices 0 through 2
                // inclusive; three or fewer are used whole.
                if (list != null && list.size() > 3) {
                    List<User> votedUsers = bulletinPollOption.votedUserList;
                    if (votedUsers != null) {
                        List sliced = CollectionUtils.slice(votedUsers, new IntRange(0, 2));
                        avatarUsers = sliced != null ? CollectionUtils.toList(sliced) : null;
                    } else {
                        avatarUsers = null;
                    }
                } else {
                    List<User> votedUsers = bulletinPollOption.votedUserList;
                    avatarUsers = votedUsers != null ? CollectionUtils.toList(votedUsers) : null;
                }
                int i6 = 0;
                // Walks the first three children of the avatar group. A SmartImageView shows the
                // matching user's avatar thumb, or is hidden when there is no such user. Non-image
                // children are left alone, and a user without a thumb keeps the view visible but
                // loads no image.
                do {
                    User user = avatarUsers != null ? (User) CollectionUtils.getOrNull(i6, avatarUsers) : null;
                    View childAt2 = constraintLayout.getChildAt(i6);
                    if (childAt2 instanceof SmartImageView) {
                        SmartImageView smartImageView = (SmartImageView) childAt2;
                        if (user != null) {
                            FrameworkHooks.setImageVisibility(0, smartImageView);
                            UrlModel avatarThumb = user.getAvatarThumb();
                            if (avatarThumb != null) {
                                ImageRequestBuilder request = ImageRequests.load(UrlModelConverter.toImageUrl(avatarThumb));
                                request.targetView = smartImageView;
                                FrameworkHooks.submitImageRequest(request);
                            }
                        } else {
                            FrameworkHooks.setImageVisibility(8, smartImageView);
                        }
                    }
                } while (++i6 < 3);
            } else {
                // Polls that do not reveal results show only the option text, with bars, avatars
                // and percentages hidden.
                tuxTextView2.setTextColorRes(R.attr.a0r);
                FrameworkHooks.setViewVisibility(8, findViewById);
                FrameworkHooks.setLayoutVisibility(8, constraintLayout);
                FrameworkHooks.setTextVisibility(tuxTextView3, 8);
            }
        }
        // Move surplus option views back into the recycle pool, last one first
        int childCount = linearLayout.getChildCount() - 1;
        int size2 = nonNullOptions.size();
        // With 5 rows and 3 options, childCount is 4, so rows 4 and then 3 go to the pool and the
        // loop stops at 3. When rows do not outnumber options, the condition fails and nothing
        // moves.
        if (size2 <= childCount) {
            while (true) {
                View childAt3 = linearLayout.getChildAt(childCount);
                FrameworkHooks.removeViewAt(childCount, linearLayout);
                this.recycledOptionViews.addLast(childAt3);
                if (childCount == size2) {
                    break;
                }
                childCount--;
            }
        }
        // UPDATE rebinds, such as the one PollCountdownTimer.onFinish triggers, run no animation.
        if (bulletinPollItem.actionType != PollActionType.UPDATE.ordinal()) {
            ViewGroup viewGroup = (ViewGroup) this.contentView.findViewById(R.id.cr3);
            if (bulletinPollItem.actionType == PollActionType.VOTE.ordinal()) {
                // Finds the index of the first option marked voted, or -1 when no option is.
                Iterator<BulletinPollOption> it2 = bulletinPollItem.poll.getNonNullOptions().iterator();
                int i7 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i7 = -1;
                        break;
                    }
                    Object next = it2.next();
                    int i8 = i7 + 1;
                    // The negative check guards the index against int overflow.
                    if (i7 < 0) {
                        CollectionErrors.throwIndexOverflow();
                        throw null;
                    }
                    Boolean bool2 = ((BulletinPollOption) next).isVoted;
                    if (bool2 != null && bool2.booleanValue()) {
                        break;
                    }
                    i7 = i8;
                }
                animateVotedOption(i7, viewGroup.getChildAt(i7));
                return;
            }
            // Unvoting fades every row's bar, avatars and percentage out over 200 ms.
            if (bulletinPollItem.actionType == PollActionType.UN_VOTE.ordinal()) {
                int childCount2 = viewGroup.getChildCount();
                for (int i9 = 0; i9 < childCount2; i9++) {
                    View childAt4 = viewGroup.getChildAt(i9);
                    View findViewById2 = childAt4.findViewById(R.id.crn);
                    FrameworkHooks.setAlpha(findViewById2, 1.0f);
                    ViewPropertyAnimator duration = findViewById2.animate().alpha(0.0f)
                            .setInterpolator(Interpolators.standard())
                            .withEndAction(new ARunnableS86S0100000_1(findViewById2, 1));
                    duration.setDuration(200L);
                    duration.start();
                    fadeOut(childAt4.findViewById(R.id.cqt));
                    fadeOut(childAt4.findViewById(R.id.cqx));
                }
            }
        }
    }

    /**
     * Grows the voted row's bar horizontally from zero to full width over 500 ms, while its avatar
     * group and percentage are made visible and pop in. The index i is passed to the end action.
     */
    public final void animateVotedOption(int i, View view) {
        View findViewById = view.findViewById(R.id.crn);
        FrameworkHooks.setScaleX(findViewById, 0.0f);
        // The pivot sits at the start edge in reading direction: the left edge in LTR and the
        // row's width in RTL. This makes the bar grow away from the start.
        if (RtlUtils.isRtl(view.getContext())) {
            findViewById.setPivotX(view.getWidth() * 1.0f);
        } else {
            findViewById.setPivotX(0.0f);
        }
        ViewPropertyAnimator withEndAction = findViewById.animate().scaleX(1.0f).setInterpolator(Interpolators.standard())
                .withStartAction(new DelayedRunnable(findViewById, 1)).withEndAction(new ARunnableS22S0101000_12(i, this, 1));
        withEndAction.setDuration(500L);
        withEndAction.start();
        FrameworkHooks.setLayoutVisibility(0, (ConstraintLayout) view.findViewById(R.id.cqt));
        FrameworkHooks.setTextVisibility((TuxTextView) view.findViewById(R.id.cqx), 0);
        popIn(view.findViewById(R.id.cqt));
        popIn(view.findViewById(R.id.cqx));
    }

    /**
     * Returns true only when commonAbility exists, voting is not enabled and shouldInterceptVote
     * holds. In that case it also reports click_vote with the current item's id, or an empty
     * string when there is no item or id. A missing commonAbility gives false.
     */
    public final boolean interceptVoteClick() {
        BulletinCommonAbility ability = this.commonAbility;
        if (ability == null || !ability.isVoteEnabled()) {
            BulletinCommonAbility ability2 = this.commonAbility;
            if (ability2 != null && ability2.shouldInterceptVote()) {
                BulletinInteractionAbility bulletinInteractionAbility = this.interactionAbility;
                if (bulletinInteractionAbility != null) {
                    BulletinPollItem bulletinPollItem = this.currentItem;
                    String str = null;
                    Long l = bulletinPollItem != null ? bulletinPollItem.itemId : null;
                    if (l != null) {
                        str = l.toString();
                    }
                    if (str == null) {
                        str = "";
                    }
                    bulletinInteractionAbility.reportEvent(str, "click_vote", null);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called from bind for coarse times and from PollCountdownTimer every second. It does nothing
     * while countdownFormat is null, as it is for ended polls.
     */
    public final void updateRemainingTime(String str) {
        String str2 = this.countdownFormat;
        if (str2 != null) {
            ((TextView) this.contentView.findViewById(R.id.cr6))
                    .setText(FrameworkHooks.format(str2, Arrays.copyOf(new Object[]{str}, 1)));
        }
    }

    @Override
    public final View getView() {
        throw null;
    }
}
