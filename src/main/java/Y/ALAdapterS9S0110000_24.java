/*
 * Handles animation callbacks for two behaviours, chosen by kind and tuned by the expanded flag.
 * Kind 0 follows a music cover animation on a VideoMusicCoverAssem. Its start clears
 * animationPending, and its end records the showing in a persistent key-value store when expanded,
 * then clears animating unless animationLocked is set. Kind 1 drives the expansion of a
 * CollapsibleCommentTextView. Its start raises the view's line limit and copies the new limits
 * onto the comment model. Its end or cancel sets the view's height to -2, which matches
 * LayoutParams.WRAP_CONTENT, so the view sizes itself to its new text.
 */
package Y;

import app.ui.AwemeChecker2;
import app.ui.CharLimitConfigHolder;
import app.ui.CollapsibleCommentTextView;
import app.ui.DarkModeChecker2;
import app.ui.LongCommentWritingUtils;
import app.ui.ProGuidePublishServiceProxy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.comment.commentlist.ui.CommentCharLimitConfig;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;

import java.util.LinkedHashMap;
import java.util.Map;

public class ALAdapterS9S0110000_24 extends AnimatorListenerAdapter {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;
    public Object target;
    /**
     * For kind 0, true means this showing is counted and timestamped. For kind 1, true expands
     * straight to unlimitedMaxLines instead of by one step.
     */
    public boolean expanded;

    public ALAdapterS9S0110000_24(Object obj, boolean z, int i) {
        super();
        this.kind = i;
        this.target = obj;
        this.expanded = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationCancel(animator);
                return;
            case 1:
                super.onAnimationCancel(animator);
                // A cancelled expansion still restores the wrap-content height, but unlike the end
                // path it does not request a layout.
                DarkModeChecker2.setHeight(
                    -2,
                    (CollapsibleCommentTextView) this.target
                );
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                // The show count is read and written back plus one: a stored 2 becomes 3, and a
                // missing value reads as 0 and is stored as 1. The current time is saved beside
                // it, and the guide proxy is told the cover animation was shown.
                if (this.expanded) {
                    Keva.getRepo("music_marquee_strategy_repo")
                        .storeInt(
                            AwemeChecker2.getKey("key_music_cover_animation_count"),
                            Keva.getRepo("music_marquee_strategy_repo")
                                .getInt(
                                    AwemeChecker2.getKey(
                                        "key_music_cover_animation_count"
                                    ),
                                    0
                                ) +
                                1
                        );
                    Keva.getRepo("music_marquee_strategy_repo")
                        .storeLong(
                            AwemeChecker2.getKey(
                                "key_music_cover_animation_show_time"
                            ),
                            System.currentTimeMillis()
                        );
                    ProGuidePublishServiceProxy.INSTANCE.onCoverAnimationShown();
                }
                VideoMusicCoverAssem videoMusicCoverAssem2 =
                    (VideoMusicCoverAssem) this.target;
                // While animationLocked is set, animating stays true after the end, so a locked
                // assem still reports an animation in progress.
                if (!videoMusicCoverAssem2.animationLocked) {
                    videoMusicCoverAssem2.animating = false;
                }
                return;
            case 1:
                super.onAnimationEnd(animator);
                // The height is reset before requestLayout so the next layout pass measures the
                // view at wrap-content size.
                DarkModeChecker2.setHeight(
                    -2,
                    (CollapsibleCommentTextView) this.target
                );
                ((CollapsibleCommentTextView) this.target).requestLayout();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationStart(animator);
                VideoMusicCoverAssem videoMusicCoverAssem =
                    (VideoMusicCoverAssem) this.target;
                // Clearing animationPending on start marks the queued animation as now running.
                videoMusicCoverAssem.animationPending = false;
                return;
            case 1:
                super.onAnimationStart(animator);
                // A full expand sets the limit to unlimitedMaxLines. A partial expand adds the
                // configured expandLinesStep, so a limit of 3 with a step of 5 becomes 8.
                if (this.expanded) {
                    CollapsibleCommentTextView collapsibleCommentTextView =
                        (CollapsibleCommentTextView) this.target;
                    collapsibleCommentTextView.setLimitedMaxLines(
                        collapsibleCommentTextView.unlimitedMaxLines
                    );
                } else {
                    CollapsibleCommentTextView collapsibleCommentTextView2 =
                        (CollapsibleCommentTextView) this.target;
                    int i = collapsibleCommentTextView2.getLimitedMaxLines();
                    int i2 =
                        ((CommentCharLimitConfig)
                            CharLimitConfigHolder.config.getValue())
                            .expandLinesStep;
                    collapsibleCommentTextView2.setLimitedMaxLines(i + i2);
                }
                // With long comment writing enabled, the comment keeps both a max line count and a
                // limited line count; otherwise only the max line count is set.
                if (LongCommentWritingUtils.isEnabled()) {
                    Comment comment =
                        ((CollapsibleCommentTextView) this.target).comment;
                    if (comment != null) {
                        Map<Integer, Integer> map =
                            ((CollapsibleCommentTextView) this.target).lineCountMap;
                        LinkedHashMap linkedHashMap = (LinkedHashMap)map;
                        Integer integer =
                            ((CollapsibleCommentTextView) this.target)
                                .getLimitedMaxLines();
                        // The max line count is looked up in lineCountMap by the new limit. If
                        // that gives null it falls back to getMaxActualLine, and if that is also
                        // null, to Integer.MAX_VALUE.
                        Integer num =
                            (Integer) linkedHashMap.get(integer);
                        if (num == null) {
                            CollapsibleCommentTextView collapsibleCommentTextView3 =
                                (CollapsibleCommentTextView) this.target;
                            num =
                                collapsibleCommentTextView3
                                    .getMaxActualLine();
                            if (num == null) {
                                num = 2147483647;
                            }
                        }
                        comment.setCurTextMaxLines(num);
                    }
                    // The limited line count records the limit just applied to the view.
                    Comment comment2 =
                        ((CollapsibleCommentTextView) this.target).comment;
                    if (comment2 != null) {
                        comment2.setCurTextLimitedLines(
                            ((CollapsibleCommentTextView) this.target)
                                .getLimitedMaxLines()
                        );
                    }
                    // A full expand overwrites both values set above with unlimitedMaxLines.
                    if (this.expanded) {
                        Comment comment3 =
                            ((CollapsibleCommentTextView) this.target).comment;
                        if (comment3 != null) {
                            CollapsibleCommentTextView collapsibleCommentTextView4 =
                                (CollapsibleCommentTextView) this.target;
                            comment3.setCurTextMaxLines(
                                collapsibleCommentTextView4.unlimitedMaxLines
                            );
                        }
                        Comment comment4 =
                            ((CollapsibleCommentTextView) this.target).comment;
                        if (comment4 != null) {
                            CollapsibleCommentTextView collapsibleCommentTextView5 =
                                (CollapsibleCommentTextView) this.target;
                            comment4.setCurTextLimitedLines(
                                collapsibleCommentTextView5.unlimitedMaxLines
                            );
                        }
                    }
                } else {
                    // Here the max line count is the new limit, replaced by unlimitedMaxLines on a
                    // full expand.
                    Comment comment5 =
                        ((CollapsibleCommentTextView) this.target).comment;
                    if (comment5 != null) {
                        CollapsibleCommentTextView collapsibleCommentTextView6 =
                            (CollapsibleCommentTextView) this.target;
                        comment5.setCurTextMaxLines(
                            collapsibleCommentTextView6.getLimitedMaxLines()
                        );
                    }
                    if (this.expanded) {
                        Comment comment6 =
                            ((CollapsibleCommentTextView) this.target).comment;
                        if (comment6 != null) {
                            CollapsibleCommentTextView collapsibleCommentTextView7 =
                                (CollapsibleCommentTextView) this.target;
                            comment6.setCurTextMaxLines(
                                collapsibleCommentTextView7.unlimitedMaxLines
                            );
                        }
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
