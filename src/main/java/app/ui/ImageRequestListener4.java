/*
 * Routes image-request events to one of ten behaviours picked by the integer kind given at
 * construction, with the single target field cast to whatever that kind expects. Each interface
 * method switches on kind and calls a static per-kind helper with this instance and the event's
 * arguments; a kind outside 0 to 9 makes every event a no-op. Kinds 0, 1, 2, 4, 5, 8 and 9 report
 * a final image's size and a view-load error to a CellPayload. Kind 3 logs the uri at every stage
 * and flags a fragment, kind 6 styles an action-bar cell, and kind 7 reveals a badge.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentSecondaryItemCell;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragment;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tools.chat.input.scene.ActionBarCell;

/**
 * Holds no state beyond target and kind, so each behaviour must reach everything it changes
 * through target.
 */
public class ImageRequestListener4 implements ImageRequestListener3 {
    /**
     * Public and reassignable; any new value must keep the type the current kind casts to
     * (CellPayload for kinds 0, 1, 2, 4, 5, 8 and 9, ProfileAigcIntroFragment for 3, ActionBarCell
     * for 6, CommentSecondaryItemCell for 7), or the next event that casts it throws
     * ClassCastException.
     */
    public Object target;
    // Selects which callback variant this instance runs.
    public final int kind;

    /**
     * Passes the throwable to the payload as received; uri and view are not consulted, so every
     * view failure for this kind reaches handleError. Kinds 1, 2, 4, 5, 8 and 9 below share this
     * body.
     */
    public static final void onViewLoadFailed0(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        ((CellPayload) imageRequestListener4.target).handleError(throwable);
    }

    public static final void onViewLoadFailed1(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        ((CellPayload) imageRequestListener4.target).handleError(throwable);
    }

    public static final void onViewLoadFailed2(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        ((CellPayload) imageRequestListener4.target).handleError(throwable);
    }

    /**
     * Only logs the uri; the throwable and view are dropped, so the failure cause does not appear
     * in this log line and target is not touched.
     */
    public static final void onViewLoadFailed3(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("image display onFailed: ").append((Object) uri));
    }

    public static final void onViewLoadFailed4(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        ((CellPayload) imageRequestListener4.target).handleError(throwable);
    }

    public static final void onViewLoadFailed5(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        ((CellPayload) imageRequestListener4.target).handleError(throwable);
    }

    /**
     * Resolves the theme attribute R.attr.zc against the context of the cell's itemView and hands
     * the result, or 0 when it resolves to null, to applyRoundedBackground together with that same
     * itemView. The view that failed is not used; the styling always goes to itemView.
     */
    public static final void onViewLoadFailed6(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        ActionBarCell actionBarCell = (ActionBarCell) imageRequestListener4.target;
        View view2 = actionBarCell.itemView;
        Integer num = ThemeAttrResolver2.resolve(R.attr.zc,view2.getContext());
        actionBarCell.applyRoundedBackground(num != null ? num.intValue() : 0, view2);
    }

    /**
     * Kind 7 ignores view failures, so the badge keeps whatever visibility it had; only
     * onFinalImageSet7 changes it.
     */
    public static final void onViewLoadFailed7(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
    }

    public static final void onViewLoadFailed8(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        ((CellPayload) imageRequestListener4.target).handleError(throwable);
    }

    public static final void onViewLoadFailed9(ImageRequestListener4 imageRequestListener4, Uri uri, View view, Throwable throwable) {
        ((CellPayload) imageRequestListener4.target).handleError(throwable);
    }

    /**
     * Reports the final image size to the payload; the view and animatable are ignored, so
     * animated and still images reach setImageInfo the same way. Kinds 1, 2, 4, 5, 8 and 9 share
     * this body.
     */
    public static final void onFinalImageSet0(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((CellPayload) imageRequestListener4.target).setImageInfo(imageSize);
    }

    public static final void onFinalImageSet1(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((CellPayload) imageRequestListener4.target).setImageInfo(imageSize);
    }

    public static final void onFinalImageSet2(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((CellPayload) imageRequestListener4.target).setImageInfo(imageSize);
    }

    /**
     * Logs on every completion, but sets cameraProxy only when both uri and view are non-null; a
     * completion with either missing leaves the flag unchanged. Nothing in this class sets it back
     * to false.
     */
    public static final void onFinalImageSet3(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("image display onComplete: ").append((Object) uri));
        if (uri != null && view != null) {
            ((ProfileAigcIntroFragment) imageRequestListener4.target).cameraProxy = true;
        }
    }

    public static final void onFinalImageSet4(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((CellPayload) imageRequestListener4.target).setImageInfo(imageSize);
    }

    public static final void onFinalImageSet5(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((CellPayload) imageRequestListener4.target).setImageInfo(imageSize);
    }

    public static final void onFinalImageSet6(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // Hands the avatar view and a runnable built from the same cell to HandlerHook.viewPost,
        // so the follow-up work is scheduled against that view rather than run inside this
        // callback.
        HandlerHook.viewPost((((ActionBarCell) imageRequestListener4.target).getAvatarView()), new ARunnableS90S0100000_5((ActionBarCell) imageRequestListener4.target, 106));
    }

    public static final void onFinalImageSet7(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // A cell whose badgeImage is null is skipped without error; otherwise 0, the platform
        // value of View.VISIBLE, shows the badge on each final image.
        SmartImageView smartImageView = ((CommentSecondaryItemCell) imageRequestListener4.target).badgeImage;
        if (smartImageView != null) {
            ViewUtils5.setVisibility(0, smartImageView);
        }
    }

    public static final void onFinalImageSet8(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((CellPayload) imageRequestListener4.target).setImageInfo(imageSize);
    }

    public static final void onFinalImageSet9(ImageRequestListener4 imageRequestListener4, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((CellPayload) imageRequestListener4.target).setImageInfo(imageSize);
    }

    /**
     * Submission does nothing for every kind except 3, which only logs, so no target state changes
     * when a request starts.
     */
    public static final void onSubmit0(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    public static final void onSubmit1(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    public static final void onSubmit2(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    /**
     * Logged under the label onRelease although it runs on submit, so a log search for submissions
     * must use that label.
     */
    public static final void onSubmit3(ImageRequestListener4 imageRequestListener4, Uri uri) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("image display onRelease: ").append((Object) uri));
    }

    public static final void onSubmit4(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    public static final void onSubmit5(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    public static final void onSubmit6(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    public static final void onSubmit7(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    public static final void onSubmit8(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    public static final void onSubmit9(ImageRequestListener4 imageRequestListener4, Uri uri) {
    }

    /**
     * Intermediate images are ignored by every kind but 3, which only logs; payload kinds
     * therefore receive a size only through onFinalImageSet.
     */
    public static final void onIntermediateImageSet0(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet1(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet2(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet3(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
        // Logged under the label onIntermediateImageSet.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("image display onIntermediateImageSet: ").append((Object) uri));
    }

    public static final void onIntermediateImageSet4(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet5(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet6(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet7(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet8(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet9(ImageRequestListener4 imageRequestListener4, Uri uri, ImageSize imageSize) {
    }

    /**
     * Failures reported without a view are ignored by all kinds except 3's logging; payload kinds
     * learn of errors only through onViewLoadFailed.
     */
    public static final void onLoadFailed0(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailed1(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailed2(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailed3(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
        // Logged under the label onIntermediateImageFailed, not under the name of this callback.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("image display onIntermediateImageFailed: ").append((Object) uri));
    }

    public static final void onLoadFailed4(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailed5(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailed6(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailed7(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailed8(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailed9(ImageRequestListener4 imageRequestListener4, Uri uri, Throwable throwable) {
    }

    /**
     * View resets are ignored by every kind except 3's logging, so no kind undoes earlier changes
     * such as the fragment flag, the rounded background or the badge visibility when a view is
     * reset.
     */
    public static final void onViewReset0(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    public static final void onViewReset1(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    public static final void onViewReset2(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    public static final void onViewReset3(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
        // Logged under the label onStart although it runs on a view reset.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("image display onStart: ").append((Object) uri));
    }

    public static final void onViewReset4(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    public static final void onViewReset5(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    public static final void onViewReset6(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    public static final void onViewReset7(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    public static final void onViewReset8(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    public static final void onViewReset9(ImageRequestListener4 imageRequestListener4, Uri uri, View view) {
    }

    /**
     * Argument order is target then kind. Neither is checked: an out-of-range kind yields a
     * listener that ignores every event, and a target of the wrong type fails only when the first
     * helper that casts it runs.
     */
    public ImageRequestListener4(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable throwable) {
        // Only kind 3 does anything here, and only logs; each case returns, so the descending
        // order of cases has no effect.
        switch (this.kind) {
            default:
                return;
            case 9:
                onLoadFailed9(this, uri, throwable);
                return;
            case 8:
                onLoadFailed8(this, uri, throwable);
                return;
            case 7:
                onLoadFailed7(this, uri, throwable);
                return;
            case 6:
                onLoadFailed6(this, uri, throwable);
                return;
            case 5:
                onLoadFailed5(this, uri, throwable);
                return;
            case 4:
                onLoadFailed4(this, uri, throwable);
                return;
            case 3:
                onLoadFailed3(this, uri, throwable);
                return;
            case 2:
                onLoadFailed2(this, uri, throwable);
                return;
            case 1:
                onLoadFailed1(this, uri, throwable);
                return;
            case 0:
                onLoadFailed0(this, uri, throwable);
                return;
        }
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
        // Dispatch mirrors onLoadFailed; again only kind 3 has a non-empty helper.
        switch (this.kind) {
            default:
                return;
            case 9:
                onViewReset9(this, uri, view);
                return;
            case 8:
                onViewReset8(this, uri, view);
                return;
            case 7:
                onViewReset7(this, uri, view);
                return;
            case 6:
                onViewReset6(this, uri, view);
                return;
            case 5:
                onViewReset5(this, uri, view);
                return;
            case 4:
                onViewReset4(this, uri, view);
                return;
            case 3:
                onViewReset3(this, uri, view);
                return;
            case 2:
                onViewReset2(this, uri, view);
                return;
            case 1:
                onViewReset1(this, uri, view);
                return;
            case 0:
                onViewReset0(this, uri, view);
                return;
        }
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
        // The one event where payload kinds, kind 3 and kind 6 all act; kind 7 reaches an empty
        // helper.
        switch (this.kind) {
            default:
                return;
            case 9:
                onViewLoadFailed9(this, uri, view, throwable);
                return;
            case 8:
                onViewLoadFailed8(this, uri, view, throwable);
                return;
            case 7:
                onViewLoadFailed7(this, uri, view, throwable);
                return;
            case 6:
                onViewLoadFailed6(this, uri, view, throwable);
                return;
            case 5:
                onViewLoadFailed5(this, uri, view, throwable);
                return;
            case 4:
                onViewLoadFailed4(this, uri, view, throwable);
                return;
            case 3:
                onViewLoadFailed3(this, uri, view, throwable);
                return;
            case 2:
                onViewLoadFailed2(this, uri, view, throwable);
                return;
            case 1:
                onViewLoadFailed1(this, uri, view, throwable);
                return;
            case 0:
                onViewLoadFailed0(this, uri, view, throwable);
                return;
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // Every kind from 0 to 9 has a non-empty helper for this event, so this is the main point
        // where target state changes.
        switch (this.kind) {
            default:
                return;
            case 9:
                onFinalImageSet9(this, uri, view, imageSize, animatable);
                return;
            case 8:
                onFinalImageSet8(this, uri, view, imageSize, animatable);
                return;
            case 7:
                onFinalImageSet7(this, uri, view, imageSize, animatable);
                return;
            case 6:
                onFinalImageSet6(this, uri, view, imageSize, animatable);
                return;
            case 5:
                onFinalImageSet5(this, uri, view, imageSize, animatable);
                return;
            case 4:
                onFinalImageSet4(this, uri, view, imageSize, animatable);
                return;
            case 3:
                onFinalImageSet3(this, uri, view, imageSize, animatable);
                return;
            case 2:
                onFinalImageSet2(this, uri, view, imageSize, animatable);
                return;
            case 1:
                onFinalImageSet1(this, uri, view, imageSize, animatable);
                return;
            case 0:
                onFinalImageSet0(this, uri, view, imageSize, animatable);
                return;
        }
    }

    @Override
    public final void onSubmit(Uri uri) {
        // Only kind 3 reaches a helper with a body; the other nine helpers are empty.
        switch (this.kind) {
            default:
                return;
            case 9:
                onSubmit9(this, uri);
                return;
            case 8:
                onSubmit8(this, uri);
                return;
            case 7:
                onSubmit7(this, uri);
                return;
            case 6:
                onSubmit6(this, uri);
                return;
            case 5:
                onSubmit5(this, uri);
                return;
            case 4:
                onSubmit4(this, uri);
                return;
            case 3:
                onSubmit3(this, uri);
                return;
            case 2:
                onSubmit2(this, uri);
                return;
            case 1:
                onSubmit1(this, uri);
                return;
            case 0:
                onSubmit0(this, uri);
                return;
        }
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
        // As with submission, only kind 3 reaches a helper with a body, and it only logs.
        switch (this.kind) {
            default:
                return;
            case 9:
                onIntermediateImageSet9(this, uri, imageSize);
                return;
            case 8:
                onIntermediateImageSet8(this, uri, imageSize);
                return;
            case 7:
                onIntermediateImageSet7(this, uri, imageSize);
                return;
            case 6:
                onIntermediateImageSet6(this, uri, imageSize);
                return;
            case 5:
                onIntermediateImageSet5(this, uri, imageSize);
                return;
            case 4:
                onIntermediateImageSet4(this, uri, imageSize);
                return;
            case 3:
                onIntermediateImageSet3(this, uri, imageSize);
                return;
            case 2:
                onIntermediateImageSet2(this, uri, imageSize);
                return;
            case 1:
                onIntermediateImageSet1(this, uri, imageSize);
                return;
            case 0:
                onIntermediateImageSet0(this, uri, imageSize);
                return;
        }
    }
}
