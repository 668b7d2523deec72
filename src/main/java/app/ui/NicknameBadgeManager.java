/*
 * Shows and hides an unread-notice badge beside a nickname title in a TuxTextView, refreshed by
 * EventBus events handled on the main thread. When the view has no left or right compound
 * drawable, the badge goes into titleSpan as a span. Otherwise it becomes a compound drawable,
 * placed left under RTL and right in other cases. refreshNoticeCount reads the unread count,
 * reports it to the listener and shows the badge, and hideAlertBadge puts a down-chevron icon back
 * in its place. The static alertBadgeShown flag skips showing while it is set and skips hiding
 * while it is clear.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public final class NicknameBadgeManager {
    /**
     * Static, so it is shared by every manager, and each new instance's constructor resets it to
     * false.
     */
    public static boolean alertBadgeShown;
    public final Context context;
    public final NicknameBadgeListener listener;
    /**
     * Selects which character of titleSpan the badge or chevron span covers. It starts at 1, which
     * takes the default branch of the position table.
     */
    public int displayMode;
    /**
     * Holds the last value read from NoticeCountUtils and is overwritten on every refresh, even
     * with a negative value.
     */
    public int multiUserNoticeCount;
    /**
     * Set by the caller. While it is null, show returns early and hide returns before clearing
     * alertBadgeShown.
     */
    public TuxTextView titleView;
    /**
     * Title text the badge span is placed into. The span positions assume it is long enough, and a
     * failing setSpan is caught.
     */
    public SpannableStringBuilder titleSpan;

    public NicknameBadgeManager(Context context, NicknameBadgeHandler nicknameBadgeListener) {
        this.context = context;
        this.listener = nicknameBadgeListener;
        this.displayMode = 1;
        // Registers with the default EventBus so the annotated handler below receives refresh
        // events.
        EventBus.getDefault().register(this);
        this.multiUserNoticeCount = 0;
        alertBadgeShown = false;
    }

    public final void hideAlertBadge() {
        // There is nothing to undo unless a badge is flagged as shown. The listener is told before
        // any view work, even if titleView is null.
        if (!alertBadgeShown) { return; }
        if (this.listener != null) {
            this.listener.onAlertBadgeHidden();
        }
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView == null) { return; }
        Context ctx = this.context;
        Drawable drawable = null;
        // Indices 0 and 2 are the left and right compound drawables. With neither present the
        // title is drawn from titleSpan, so the chevron goes in as a span; otherwise it replaces
        // the compound drawable.
        if (tuxTextView.getCompoundDrawables()[0] == null && tuxTextView.getCompoundDrawables()[2] == null) {
            AlignedDrawableSpan alignedDrawableSpan = null;
            if (ctx != null) {
                IconDrawableBuilder builder = new IconDrawableBuilder();
                builder.resId = R.raw.icon_chevron_down_fill;
                builder.width = NumberUtils.roundToInt(DimenUtils.dp(16));
                builder.height = NumberUtils.roundToInt(DimenUtils.dp(16));
                builder.colorRes = R.attr.a0r;
                // The span is built only when a context exists; with ctx null it stays null and is
                // still passed to setSpan.
                alignedDrawableSpan = builder.buildSpan(2, ctx);

            }
            int logLevel = LogSettings.level;
            Logger.log("ProfileInfoNicknameBadgeManager", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("hideAlertBadge, downFillIconSpan: , titleSpan: ")
                .append(this.titleSpan)));
            if (alignedDrawableSpan != null) {
                // Adds 2dp of spacing and passes the RTL flag so the span can choose the side.
                alignedDrawableSpan.setSpacing(NumberUtils.roundToInt(DimenUtils.dp(2)), 0, RtlUtils.isRtl());
            }
            try {
                // Position table: mode 2 uses index 0 under RTL and 2 otherwise; mode 4 uses 4
                // with the experiment on and 2 with it off; any other mode uses 3 on and 1 off.
                // Each span covers one character, so mode 1 with the experiment off covers char 1
                // to 2. refreshNoticeCount uses the same table, so the badge and the chevron land
                // on the same character.
                switch (this.displayMode) {
                    case 2:
                        if (RtlUtils.isRtl()) {
                            SpannableStringBuilder spannableStringBuilder = this.titleSpan;
                            if (spannableStringBuilder != null) {

                                spannableStringBuilder.setSpan(alignedDrawableSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                        } else {
                            SpannableStringBuilder spannableStringBuilder = this.titleSpan;
                            if (spannableStringBuilder != null) {

                                spannableStringBuilder.setSpan(alignedDrawableSpan, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            }

                        }
                        break;
                    case 4:
                        if (OptimizeEditProfileExperiment.isEnabled()) {
                            SpannableStringBuilder spannableStringBuilder = this.titleSpan;
                            if (spannableStringBuilder != null) {

                                spannableStringBuilder.setSpan(alignedDrawableSpan, 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                        } else {
                            SpannableStringBuilder spannableStringBuilder = this.titleSpan;
                            if (spannableStringBuilder != null) {

                                spannableStringBuilder.setSpan(alignedDrawableSpan, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                        }
                        break;
                    default:
                        if (OptimizeEditProfileExperiment.isEnabled()) {
                            SpannableStringBuilder spannableStringBuilder = this.titleSpan;
                            if (spannableStringBuilder != null) {

                                spannableStringBuilder.setSpan(alignedDrawableSpan, 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                        } else {
                            SpannableStringBuilder spannableStringBuilder = this.titleSpan;
                            if (spannableStringBuilder != null) {

                                spannableStringBuilder.setSpan(alignedDrawableSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                        }
                }
            } catch (Throwable th) {
                // 设置 span 失败时忽略，仍然刷新文本
            }
            // Runs even when setSpan threw, so the view always gets the current titleSpan.
            tuxTextView.setText(this.titleSpan);
        } else {
            // Compound-drawable path. This builder sets no size, so the 16dp square bounds below
            // supply it.
            if (ctx != null) {
                IconDrawableBuilder builder2 = new IconDrawableBuilder();
                builder2.resId = R.raw.icon_chevron_down_fill;
                builder2.colorRes = R.attr.a0r;
                drawable = builder2.build(ctx);
            }
            int logLevel = LogSettings.level;
            Logger.log("ProfileInfoNicknameBadgeManager", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("hideAlertBadge, drawableRes: , titleSpan: ")
                .append(this.titleSpan)));
            if (drawable != null) {
                drawable.setBounds(0, 0, NumberUtils.roundToInt(DimenUtils.dp(16)), NumberUtils.roundToInt(DimenUtils.dp(16)));
            }
            if (RtlUtils.isRtl()) {
                tuxTextView.setCompoundDrawables(drawable, null, null, null);
            } else {

                tuxTextView.setCompoundDrawables(null, null, drawable, null);
            }

            // Leaves a 2dp gap between the text and the chevron.
            tuxTextView.setCompoundDrawablePadding((int) ViewUtils.dpToPx(2.0f, ctx));
        }
        // Cleared on both paths, including when ctx was null and no icon was built.
        alertBadgeShown = false;
    }

    /**
     * Shows the badge when the count is positive and none is shown, and hides it when the count is
     * zero. isRefreshUI only reaches the log.
     */
    public final void refreshNoticeCount(boolean isRefreshUI) {
        int logLevel = LogSettings.level;
        Logger.log("ProfileInfoNicknameBadgeManager", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("nicknameNoticeCountShowRefresh, isRefreshUI: ").append(isRefreshUI)
            .append( " , multiUserNoticeCount: ").append(this.multiUserNoticeCount).append("， newCount: ").append(NoticeCountUtils.getUnreadCount())));
        int newCount = NoticeCountUtils.getUnreadCount();

        // Stored before the sign check, so a negative count is kept but returns without showing or
        // hiding; -1 leaves the badge as it is.
        this.multiUserNoticeCount = newCount;
        if (newCount < 0) { return; }
        if (this.multiUserNoticeCount > 0) {
            // While a badge is shown, a new count does not redraw it; going from 3 to 5 changes
            // nothing on screen.
            if (!alertBadgeShown) {
                if (this.listener != null) {
                    this.listener.onNoticeCountChanged(multiUserNoticeCount);
                }
                TuxTextView tuxTextView = this.titleView;
                if (tuxTextView != null) {
                    // Same left/right test as hideAlertBadge: with no compound drawables, a 12dp
                    // square badge span is used.
                    if (tuxTextView.getCompoundDrawables()[0] == null && tuxTextView.getCompoundDrawables()[2] == null) {
                        AlignedDrawableSpan createAlertBadge = BadgeFactory.createAlertBadge(this.context, this.multiUserNoticeCount, tuxTextView, NumberUtils.roundToInt(DimenUtils.dp(12)), NumberUtils.roundToInt(DimenUtils.dp(12)));
                        // The flag becomes true only when a span was built. A null span returns
                        // without showing anything, so the next refresh tries again.
                        if (createAlertBadge != null) {
                            Logger.log("ProfileInfoNicknameBadgeManager", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                                .append("showAlertBadge, badgeSpan: , titleSpan: ").append(this.titleSpan)));
                            try {
                                // Uses the same position table as hideAlertBadge.
                                switch (this.displayMode) {
                                    case 2:
                                        if (RtlUtils.isRtl()) {
                                            SpannableStringBuilder spannableStringBuilder2 = this.titleSpan;
                                            if (spannableStringBuilder2 != null) {
                                                spannableStringBuilder2.setSpan(createAlertBadge, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                            }
                                        } else {
                                            SpannableStringBuilder spannableStringBuilder2 = this.titleSpan;
                                            if (spannableStringBuilder2 != null) {

                                                spannableStringBuilder2.setSpan(createAlertBadge, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                            }

                                        }
                                        break;
                                    case 4:
                                        if (OptimizeEditProfileExperiment.isEnabled()) {
                                            SpannableStringBuilder spannableStringBuilder2 = this.titleSpan;
                                            if (spannableStringBuilder2 != null) {

                                                spannableStringBuilder2.setSpan(createAlertBadge, 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                            }
                                        } else {
                                            SpannableStringBuilder spannableStringBuilder2 = this.titleSpan;
                                            if (spannableStringBuilder2 != null) {

                                                spannableStringBuilder2.setSpan(createAlertBadge, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                            }
                                        }
                                        break;
                                    default:
                                        if (OptimizeEditProfileExperiment.isEnabled()) {
                                            SpannableStringBuilder spannableStringBuilder2 = this.titleSpan;
                                            if (spannableStringBuilder2 != null) {

                                                spannableStringBuilder2.setSpan(createAlertBadge, 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                            }
                                        } else {
                                            SpannableStringBuilder spannableStringBuilder2 = this.titleSpan;
                                            if (spannableStringBuilder2 != null) {

                                                spannableStringBuilder2.setSpan(createAlertBadge, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                            }
                                        }
                                }
                            } catch (Throwable th3) {
                                // 设置 span 失败时忽略，仍然刷新文本
                            }
                            tuxTextView.setText(this.titleSpan);
                            alertBadgeShown = true;
                        }
                        return;
                    }
                    Drawable createBadgeDrawable = BadgeFactory.createBadgeDrawable(this.multiUserNoticeCount, this.context);
                    // With CaptionFlagGate off, the badge replaces the start-side drawable
                    // directly. With it on, the badge is combined with the current left (RTL) or
                    // right drawable, which may be null.
                    if (!CaptionFlagGate.isEnabled()) {
                        applyBadgeDrawable(createBadgeDrawable, tuxTextView);
                        return;
                    } else if (createBadgeDrawable != null) {
                        Drawable drawable = null;
                        if (RtlUtils.isRtl()) {
                            Drawable cur = tuxTextView.getCompoundDrawables()[0];
                            if (cur != null) {
                                drawable = cur;
                            }
                        } else {
                            Drawable cur2 = tuxTextView.getCompoundDrawables()[2];
                            if (cur2 != null) {
                                drawable = cur2;
                            }
                        }
                        BadgedDrawable badgedDrawable = new BadgedDrawable(drawable, createBadgeDrawable);
                        // showBadgeDrawable sets the bounds from the view height, so a height of 0
                        // would give an empty badge.
                        if (tuxTextView.getHeight() > 0) {
                            showBadgeDrawable(badgedDrawable, tuxTextView);
                            return;
                        }
                        // 尚未完成布局，等有了高度后再显示徽标
                        HandlerHook.viewPost(tuxTextView, () -> showBadgeDrawable(badgedDrawable, tuxTextView));

                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // The count is exactly 0 here, since negatives already returned.
        hideAlertBadge();
    }

    /**
     * Puts the drawable on the start side and marks the badge shown; a null drawable changes
     * nothing and leaves the flag as it was.
     */
    public final void applyBadgeDrawable(Drawable drawable, TuxTextView tuxTextView) {
        if (drawable != null) {
            if (RtlUtils.isRtl()) {
                // Null is passed for the other three slots, which clears any top, bottom or
                // opposite-side drawable.
                tuxTextView.setCompoundDrawables(drawable, null, null, null);
            } else {
                tuxTextView.setCompoundDrawables(null, null, drawable, null);
            }
            tuxTextView.setCompoundDrawablePadding((int) ViewUtils.dpToPx(2.0f, this.context));
            alertBadgeShown = true;
        }
    }

    public final void showBadgeDrawable(Drawable drawable, TuxTextView tuxTextView) {
        // Width comes from the drawable and height from the text view, so an intrinsic width of 40
        // and a view height of 54 give bounds 0,0,40,54. The log reports intrinsic sizes, not
        // these bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), tuxTextView.getHeight());
        int logLevel = LogSettings.level;
        Logger.log("ProfileInfoNicknameBadgeManager", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("showAlertBadge, alertBadgeDrawable: , titleSpan: ")
            .append(this.titleSpan).append(", width: ")
            .append(drawable.getIntrinsicWidth()).append(", height: ").append(drawable.getIntrinsicHeight())));
        applyBadgeDrawable(drawable, tuxTextView);
    }

    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onNicknameNoticeCountShowRefreshEvent(NicknameNoticeCountShowRefreshEvent event) {
        // With multi-account login on the badge is refreshed; otherwise any shown badge is hidden.
        if (ServiceLocator.get().isEnableMultiAccountLogin()) {
            int logLevel = LogSettings.level;
            Logger.log("ProfileInfoNicknameBadgeManager", "onNicknameNoticeCountShowRefreshEvent");
            refreshNoticeCount(false);
            return;
        }
        hideAlertBadge();
    }
}
