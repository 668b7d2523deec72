/*
 * Runs one of two deferred UI tasks chosen by the kind given to the constructor, reusing the same
 * untyped target, data and two int fields for both. Kind 0 hides a text view inside a share view
 * and then posts a follow-up runnable to that view. Kind 1 sizes a banner's core and background
 * image views to one shared height and starts their image loads. Each task runs between
 * TraceLogger begin and end markers. A throwable that ExceptionFilter does not report as handled
 * is rethrown, and in that case the end marker is skipped.
 */
package Y;

import app.ui.CropFocus;
import app.ui.ExceptionFilter;
import app.ui.ImageLoadBuilder;
import app.ui.ImageRequestBuilder3;
import app.ui.MinisInternalShareView;
import app.ui.MultiGuestBannerHolder;
import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.ViewUtils5;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multilive.model.BannerContentMultiGuest;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS8S0202000_29 implements Runnable {
    /**
     * Selects the task in run(); any value other than 0 or 1 makes run() do nothing.
     */
    public final int kind;
    /**
     * Cast to MinisInternalShareView for kind 0 and to MultiGuestBannerHolder for kind 1, so the
     * caller must pair the right object with the kind or the cast throws.
     */
    public Object target;
    /**
     * Cast to ShareSheetPanelFragment for kind 0 and to BannerContentMultiGuest for kind 1.
     */
    public Object data;
    /**
     * For kind 1, the width of the core image view and its load request; for kind 0 it is only
     * forwarded to the posted runnable.
     */
    public int firstSize;
    /**
     * For kind 1, the width of the background image view and its request; for kind 0 it is
     * forwarded like firstSize.
     */
    public int secondSize;

    public ARunnableS8S0202000_29(Object target, Object data, int firstSize, int secondSize, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    public static final void runKeyboardHeightChange(ARunnableS8S0202000_29 runnable) {
        TraceLogger.begin("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3");
        try {
            MinisInternalShareView minisInternalShareView = (MinisInternalShareView) runnable.target;
            // A null target skips both the hide and the post, so the task then only emits its
            // trace markers.
            if (minisInternalShareView != null) {
                TuxTextView tuxTextView = (TuxTextView) minisInternalShareView.findViewById(R.id.nv6);
                if (tuxTextView != null) {
                    // 8 is View.GONE, so the text view also stops taking layout space rather than
                    // only turning invisible.
                    ViewUtils5.setVisibility(tuxTextView, 8);
                }
            }
            MinisInternalShareView postView = (MinisInternalShareView) runnable.target;
            if (postView != null) {
                // Passes firstSize, the fragment and secondSize to a second runnable of kind 0,
                // which runs later through the share view.
                HandlerHook.viewPost(postView, new ARunnableS11S0102000_29(runnable.firstSize, (ShareSheetPanelFragment) runnable.data, runnable.secondSize, 0));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3");
    }

    public static final void runLayoutBannerImages(ARunnableS8S0202000_29 runnable) {
        TraceLogger.begin("CommonBannerViewHolder@a6a3.onBindViewHolder$1$3");
        try {
            runnable.layoutBannerImages();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommonBannerViewHolder@a6a3.onBindViewHolder$1$3");
    }

    public final void layoutBannerImages() {
        // The shared image height is the taller of the header view and the title-plus-subtitle
        // stack; e.g. a header of 120 with a title of 40 and a subtitle of 50 gives max(120, 90) =
        // 120.
        int max = Math.max(((View) ((MultiGuestBannerHolder) this.target).headerView$delegate.getValue()).getHeight(), ((View) ((MultiGuestBannerHolder) this.target).titleView$delegate.getValue()).getHeight() + ((MultiGuestBannerHolder) this.target).getSubTitleView().getHeight());
        ImageModel imageModel = ((BannerContentMultiGuest) this.data).coreImage;
        String uri;
        // The core image is shown only when its model has a non-empty URI; a null model, a null
        // URI or "" collapses the view to 0 by 0 in the else branch.
        if (imageModel != null && (uri = imageModel.mUri) != null && uri.length() > 0) {
            ViewUtils.setSize(this.firstSize, max, (View) ((MultiGuestBannerHolder) this.target).coreImageView$delegate.getValue());
            ImageRequestBuilder3 request = ((ImageLoadBuilder) ((MultiGuestBannerHolder) this.target).coreImageLoader$delegate.getValue()).withModel(((BannerContentMultiGuest) this.data).coreImage);
            // The request is set to MATRIX scaling with left crop focus and a size of firstSize by
            // the shared height before into() starts the load.
            request.scaleTypeOverride = true;
            request.scaleType = ImageView.ScaleType.MATRIX;
            request.cropFocus = CropFocus.LEFT;
            request.width = this.firstSize;
            request.height = max;
            request.into((View) ((MultiGuestBannerHolder) this.target).coreImageView$delegate.getValue());
        } else {
            ViewUtils.setSize(0, 0, (View) ((MultiGuestBannerHolder) this.target).coreImageView$delegate.getValue());
        }
        // Unlike the core image, the background needs only a non-null model; when it is null, its
        // view's size is left unchanged.
        if (((BannerContentMultiGuest) this.data).backgroundImage != null) {
            ViewUtils.setSize(this.secondSize, max, (View) ((MultiGuestBannerHolder) this.target).backgroundImageView$delegate.getValue());
            ImageRequestBuilder3 backgroundRequest = ((ImageLoadBuilder) ((MultiGuestBannerHolder) this.target).backgroundImageLoader$delegate.getValue()).withModel(((BannerContentMultiGuest) this.data).backgroundImage);
            backgroundRequest.scaleTypeOverride = true;
            // CENTER_CROP fills the secondSize by max box and trims any overflow evenly from both
            // sides.
            backgroundRequest.scaleType = ImageView.ScaleType.CENTER_CROP;
            backgroundRequest.width = this.secondSize;
            backgroundRequest.height = max;
            backgroundRequest.into((View) ((MultiGuestBannerHolder) this.target).backgroundImageView$delegate.getValue());
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runKeyboardHeightChange(this);
                return;
            case 1:
                runLayoutBannerImages(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind to Object's default class-and-hash text, e.g.
        // "1_Y.ARunnableS8S0202000_29@1a2b".
        return this.kind + "_" + super.toString();
    }
}
