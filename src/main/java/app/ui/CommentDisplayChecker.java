/*
 * Decides whether a live preview card may show its comment box, returning false as soon as any
 * gate fails. Static checks come first: the experiment, the comment content and competing room
 * features. Then the experiment's style picks the rule. Style 1 shows the box outright. Style 2
 * needs a resolved AI-summary type and a card that has not shown its summary, then checks a
 * per-user frequency record from CommentDisplayFreqStore, whose forbidDisplayDate this method may
 * set to today.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LivePreviewAiSummaryNewWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.realtimecomment.freq.CommentDisplayInfo;

import java.text.DateFormat;
import java.util.Date;

/**
 * Decides whether the preview card may show its comment box:
 * <ol>
 *   <li>Static eligibility — experiment, content, room and widget checks.</li>
 *   <li>Style policy — style 1 passes; style 2 applies the per-user daily
 *       frequency control.</li>
 * </ol>
 */
public final class CommentDisplayChecker {

    public static boolean shouldShowComment(PreviewLiveContextData ctx,
                                              CommentDisplayMode analyticsSource,
                                              int flags) {
        // Bits of flags mark parameters left at their defaults.
        if ((flags & 2) != 0) {
            analyticsSource = null;
        }
        // Bits 4 and 8 are opt-ins: with flags 12, both the highlight gate and the style-1 type
        // check apply.
        boolean checkHighlight    = (flags & 4) != 0;
        boolean expectAisBranch   = (flags & 8) != 0;

        // Gate 1 — comment-bar experiment
        if (!CommentBarExperiment.isInEligibleExp(ctx)) return false;

        // Gate 2 — non-empty content
        if (ctx == null || ctx.roomStruct == null
                || ctx.roomStruct.previewCardCommentBox == null
                || ctx.roomStruct.previewCardCommentBox.content == null
                || ctx.roomStruct.previewCardCommentBox.content.length() == 0) {
            return false;
        }

        // Gate 3 — ecommerce / topFrameSummary / guessing / rewards / hot-comment
        if (ctx.roomStruct.hasCommerceGoods)                    return false;
        if (LiveRoomUtils.isShowTopFrameSummary(ctx))           return false;
        if (PreviewGameGuessingHelper.isGuessingActive(ctx))    return false;
        if (PreviewGameRewardsHelper.isRewardsActive(ctx))      return false;
        if (PreviewHotCommentHelper.hasHotComment(ctx))         return false;
        if (checkHighlight && ctx.withHighlightPlaying)         return false;

        // Gate 4 — style policy
        int titleMargin = LivePreviewAiSummaryNewWidget.titleMarginStart;
        // A null type lets style 1 pass under bit 8, yet it blocks style 2 entirely.
        boolean displayTypeMissing = LiveAiSummaryPolicy.resolveType(ctx) == null;
        boolean hadShown = ctx.hadShownAiSummary == 1;
        int style = CommentBarExperiment.getConfig().style;
        if (style == 1) {
            if (expectAisBranch) {
                return displayTypeMissing;
            }
            return true;
        }
        // A hadShownAiSummary of 1 means the card already showed its summary, so style 2 falls
        // through to false.
        if (style == 2 && !displayTypeMissing && !hadShown) {
            // DISPLAY mode skips the frequency lookup and shows the box.
            if (analyticsSource == CommentDisplayMode.DISPLAY) {
                return true;
            }
            if (CommentBarExperiment.getConfig().style == 2) {
                UserService userService = UserService.getInstance();
                UserCenter userCenter;
                Long userId;
                if (userService != null && (userCenter = userService.user()) != null) {
                    userId = userCenter.getCurrentUserId();
                } else {
                    userId = null;
                }
                String uid = String.valueOf(userId);
                if (uid.length() != 0) {
                    CommentDisplayInfo freqCtrl = CommentDisplayFreqStore.getInfo(uid);
                    if (freqCtrl == null) {
                        return true;                 // no record yet
                    }
                    // The fetched record is cached in the store before its fields are checked and
                    // changed.
                    CommentDisplayFreqStore.cachedInfo = freqCtrl;
                    String today = CommentDisplayFreqStore.todayString();
                    if (today != null && today.length() != 0) {
                        String bDeadline = freqCtrl.controlDeadline;
                        // A record whose forbidDisplayDate already equals today blocks the box for
                        // the rest of that day.
                        if (!TextUtils.equals(freqCtrl.forbidDisplayDate, today)) {
                            // With no deadline stored, any day other than the forbidden one
                            // passes.
                            if (!StringParser.isNotEmpty(bDeadline)) {
                                return true;
                            }
                            // Parse failures count as "not after the deadline".
                            Boolean afterDeadline;
                            try {
                                DateFormat format = CommentDisplayFreqStore.dateFormat;
                                Date date = format.parse(today);
                                afterDeadline = date != null
                                        ? date.after(format.parse(bDeadline))
                                        : false;
                            } catch (Throwable e) {
                                afterDeadline = null;
                            }
                            // Only a today strictly after the deadline passes; the same day, an
                            // earlier day or a failed parse all go on to the next step.
                            if (afterDeadline != null && afterDeadline) {
                                return true;
                            }
                            // Marking today as forbidden makes later calls on the same day stop at
                            // the equality check above and return false.
                            freqCtrl.forbidDisplayDate = today;
                        }
                    } else {
                        // A null or empty date string logs a warning and leaves the record
                        // untouched, so the method returns false.
                        Logger26.warn("CommentDisplayFreqController",
                                "canDisplayComment, getDateString exception");
                    }
                }
            }
        }
        // Every path that did not return true ends here, including style values other than 1 and
        // 2.
        return false;
    }
}
