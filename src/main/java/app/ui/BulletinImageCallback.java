/*
 * Reacts to image-request lifecycle events in one of three modes picked by type, casting target to
 * the class that mode works on. Type 0 writes board log lines and, once the final image is set,
 * posts a task on the gameplay assem's play icon if a setting allows it. Type 1 shows the gameplay
 * tooltip on a quick-post cell when its image arrives and dismisses it when loading fails. Type 2
 * reveals a comment cell's image view on success and builds a badge message on view failure. Any
 * type outside 0 to 2 makes every callback do nothing.
 */
package app.ui;

import Y.ARunnableS109S0100000_24;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentItemCell;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.BulletinEditEventGamePlayAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBubbleStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction;

/**
 * Image request listener whose behaviour is chosen by {@code type}; {@code target} is the owner
 * the selected behaviour works on.
 */
public class BulletinImageCallback implements ImageRequestListener3 {
    /**
     * Chooses the mode for all six callbacks at once; it is final, so one instance never switches
     * mode.
     */
    public final int type;
    /**
     * Each handler casts this without a check, so it must be a BulletinEditEventGamePlayAssem for
     * type 0, a BulletinQuickPostCell for type 1 and a CommentItemCell for type 2, or the cast
     * throws ClassCastException when that event fires.
     */
    public Object target;

    public BulletinImageCallback(Object owner, int type) {
        this.type = type;
        this.target = owner;
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable throwable) {
        // Type 2 ignores this failure; types 0 and 1 log it or clear the tooltip.
        switch (type) {
            case 0:
                logFailure((BulletinImageCallback) this, uri, throwable);
                break;
            case 1:
                showTooltipOnFailure((BulletinImageCallback) this, uri, throwable);
                break;
            case 2:
                noopFailure((BulletinImageCallback) this, uri, throwable);
                break;
        }
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
        // Only type 0 reacts to a reset, by logging; types 1 and 2 do nothing.
        switch (type) {
            case 0:
                logStart((BulletinImageCallback) this, uri, view);
                break;
            case 1:
                noopStart((BulletinImageCallback) this, uri, view);
                break;
            case 2:
                noopStartAlt((BulletinImageCallback) this, uri, view);
                break;
        }
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
        // Every mode handles a failure with a view, and type 2 is the only one that reads the
        // throwable.
        switch (type) {
            case 0:
                logFailureWithView((BulletinImageCallback) this, uri, view, throwable);
                break;
            case 1:
                showTooltipOnFailureWithView((BulletinImageCallback) this, uri, view, throwable);
                break;
            case 2:
                logBadgeFailure((BulletinImageCallback) this, uri, view, throwable);
                break;
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo2 imageInfo2, Animatable animatable) {
        // Success path: the one place where types 0 and 2 touch their owner at all.
        switch (type) {
            case 0:
                postGamePlayFunction((BulletinImageCallback) this, uri, view, imageInfo2, animatable);
                break;
            case 1:
                showTooltipOnFinalImage((BulletinImageCallback) this, uri, view, imageInfo2, animatable);
                break;
            case 2:
                showCommentImage((BulletinImageCallback) this, uri, view, imageInfo2, animatable);
                break;
        }
    }

    @Override
    public final void onSubmit(Uri uri) {
        // Submit and intermediate events are logged for type 0 only; the other types ignore them.
        switch (type) {
            case 0:
                logRelease((BulletinImageCallback) this, uri);
                break;
            case 1:
                noopRelease((BulletinImageCallback) this, uri);
                break;
            case 2:
                noopReleaseAlt((BulletinImageCallback) this, uri);
                break;
        }
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageInfo2 imageInfo2) {
        switch (type) {
            case 0:
                logIntermediate((BulletinImageCallback) this, uri, imageInfo2);
                break;
            case 1:
                noopIntermediate((BulletinImageCallback) this, uri, imageInfo2);
                break;
            case 2:
                noopIntermediateAlt((BulletinImageCallback) this, uri, imageInfo2);
                break;
        }
    }

    public static final void logFailure(BulletinImageCallback unused, Uri uri, Throwable throwable) {
        BulletinUtils.logBoardVerbose("image display failed");
    }

    /**
     * The bubble check mirrors showTooltipOnFinalImage, so a tooltip is dismissed only for an item
     * that could have shown one; a null tooltip ability is skipped.
     */
    public static final void showTooltipOnFailure(BulletinImageCallback unused, Uri uri, Throwable throwable) {
        BulletinPublishAction item = (BulletinPublishAction) ((BulletinQuickPostCell) unused.target).getItem();
        if (item != null && item.getBubbleStruct() != null) {
            BulletinTooltipAbility value = (BulletinTooltipAbility) ((BulletinQuickPostCell) unused.target).tooltipAbility.getValue();
            if (value != null) {
                value.dismissTooltip(BulletinTooltipType.GAMEPLAY_ACB_TOOLTIP);
            }
        }
    }

    public static final void logStart(BulletinImageCallback unused, Uri uri, View view) {
        BulletinUtils.logBoard("image display start");
    }

    public static final void logFailureWithView(BulletinImageCallback unused, Uri uri, View view, Throwable throwable) {
        BulletinUtils.logBoardVerbose("image display failed");
    }

    /**
     * Same steps as showTooltipOnFailure, so both failure callbacks clear the tooltip for type 1.
     */
    public static final void showTooltipOnFailureWithView(BulletinImageCallback unused, Uri uri, View view, Throwable throwable) {
        BulletinPublishAction item = (BulletinPublishAction) ((BulletinQuickPostCell) unused.target).getItem();
        if (item != null && item.getBubbleStruct() != null) {
            BulletinTooltipAbility value = (BulletinTooltipAbility) ((BulletinQuickPostCell) unused.target).tooltipAbility.getValue();
            if (value != null) {
                value.dismissTooltip(BulletinTooltipType.GAMEPLAY_ACB_TOOLTIP);
            }
        }
    }

    /**
     * Appends the throwable's message after the prefix, reading it only when throwable is
     * non-null.
     */
    public static final void logBadgeFailure(BulletinImageCallback unused, Uri uri, View view, Throwable throwable) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("badge").append(throwable != null ? throwable.getMessage() : null));
    }

    public static final void postGamePlayFunction(BulletinImageCallback unused, Uri uri, View view, ImageInfo2 imageInfo2, Animatable animatable) {
        // Returns before posting when this setting reads false, so the play icon task does not run
        // in that case.
        if (!SettingsManager2.getPrimaryProvider().getBooleanSetting(31744, "bulletin_gameplay_second_function_setting", true, true)) {
            return;
        }
        // The runnable is built on the assem and handed to HandlerHook.viewPost with the play icon
        // view, instead of running inside this image callback.
        HandlerHook.viewPost(((BulletinEditEventGamePlayAssem) unused.target).getPlayIconView(), new ARunnableS109S0100000_24((BulletinEditEventGamePlayAssem) unused.target, 90));
    }

    public static final void showTooltipOnFinalImage(BulletinImageCallback unused, Uri uri, View view, ImageInfo2 imageInfo2, Animatable animatable) {
        BulletinPublishAction item = (BulletinPublishAction) ((BulletinQuickPostCell) unused.target).getItem();
        // The tooltip is shown only when the cell has an item with a bubble struct and the tooltip
        // ability resolves to non-null; the new QuickPostBubbleTooltip gets the cell, bubble and
        // item.
        if (item != null) {
            BulletinBubbleStruct bubbleStruct = item.getBubbleStruct();
            if (bubbleStruct != null) {
                BulletinQuickPostCell cell = (BulletinQuickPostCell) unused.target;
                BulletinTooltipAbility value = (BulletinTooltipAbility) cell.tooltipAbility.getValue();
                if (value != null) {
                    value.showTooltip(BulletinTooltipType.GAMEPLAY_ACB_TOOLTIP, new QuickPostBubbleTooltip(cell, bubbleStruct, item));
                }
            }
        }
    }

    public static final void noopRelease(BulletinImageCallback unused, Uri uri) {
    }

    public static final void noopReleaseAlt(BulletinImageCallback unused, Uri uri) {
    }

    public static final void noopIntermediate(BulletinImageCallback unused, Uri uri, ImageInfo2 imageInfo2) {
    }

    public static final void noopFailure(BulletinImageCallback unused, Uri uri, Throwable throwable) {
    }

    public static final void noopStart(BulletinImageCallback unused, Uri uri, View view) {
    }

    public static final void noopStartAlt(BulletinImageCallback unused, Uri uri, View view) {
    }

    public static final void noopIntermediateAlt(BulletinImageCallback unused, Uri uri, ImageInfo2 imageInfo2) {
    }

    /**
     * Logs through logBoard, unlike the failure handlers, which use logBoardVerbose.
     */
    public static final void logRelease(BulletinImageCallback unused, Uri uri) {
        BulletinUtils.logBoard("image display release");
    }

    public static final void logIntermediate(BulletinImageCallback unused, Uri uri, ImageInfo2 imageInfo2) {
        BulletinUtils.logBoard("image display intermediate");
    }

    public static final void showCommentImage(BulletinImageCallback unused, Uri uri, View view, ImageInfo2 imageInfo2, Animatable animatable) {
        // Passes 0, the value of View.VISIBLE, to reveal the image only after the final image is
        // set; a cell without an image view is skipped.
        SmartImageView imageView = ((CommentItemCell) unused.target).imageView;
        if (imageView != null) {
            ViewUtils5.setVisibility(0, imageView);
        }
    }

}
