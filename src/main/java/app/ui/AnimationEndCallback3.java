/*
 * Completion callback for a preview animator. It first forwards the play result to the fragment's
 * sticker preview actions. Then, only if that animator is still the fragment's current one, it
 * copies the ViewState scale, translation and rotation onto the animator and switches between the
 * still image and the preview container. Last, it stops and clears any pending animator.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;

public final class AnimationEndCallback3 extends LambdaBase implements FourArgCallback {
    public final HeaderImageFragment fragment;
    public final PreviewAnimator animator;
    /**
     * When true the preview container is shown and the image view is gone; when false it is the
     * reverse.
     */
    public final boolean showPreviewContainer;
    /**
     * Has effect only together with showPreviewContainer, making the shown container fully
     * transparent.
     */
    public final boolean resetContainerAlpha;

    public AnimationEndCallback3(HeaderImageFragment headerImageFragment, PreviewAnimator previewAnimator, boolean z, boolean z2) {
        super(4);
        this.fragment = headerImageFragment;
        this.animator = previewAnimator;
        this.showPreviewContainer = z;
        this.resetContainerAlpha = z2;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // obj must be a non-null Boolean, since unboxing null throws NullPointerException before
        // anything else runs.
        boolean booleanValue = (Boolean) obj;
        ((FourArgCallback) ((StickerPreviewActions) this.fragment.getPreviewActions()).onPlayResult).invoke(booleanValue, obj2, obj3, obj4);
        HeaderImageFragment headerImageFragment = this.fragment;
        // This identity check skips the view updates when a newer animator has replaced this one,
        // so a late result cannot overwrite the newer animator's view.
        if (headerImageFragment.currentAnimator == this.animator) {
            ViewState viewState = (ViewState) headerImageFragment.getViewStateHolder().value;
            // With realtime preview the animator applies the transform itself; otherwise the
            // animator's View is scaled, translated and rotated directly.
            if (viewState.useRealtimeVideoPreview) {
                this.animator.setScale(viewState.scale);
                this.animator.setTranslation(viewState.translateX, viewState.translateY);
                this.animator.setRotation(viewState.rotationDegree);
            } else {
                View view = this.animator.getView();
                ViewUtils.setScaleX(view, viewState.scale);
                ViewUtils.setScaleY(view, viewState.scale);
                ViewUtils.setTranslationX(view, viewState.translateX);
                ViewUtils.setTranslationY(view, viewState.translateY);
                ViewUtils.setRotation(view, viewState.rotationDegree);
            }
            if (this.showPreviewContainer && this.resetContainerAlpha) {
                ViewUtils.setAlpha(this.fragment.getPreviewContainer(), 0.0f);
            }
            SmartImageView imageView = this.fragment.getImageView();
            // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two views is shown.
            ViewUtils.setVisibility(!this.showPreviewContainer ? 0 : 8, imageView);
            ViewGroup previewContainer = this.fragment.getPreviewContainer();
            ViewUtils.setVisibility(!this.showPreviewContainer ? 8 : 0, previewContainer);
        }
        // This runs outside the identity check, so the pending animator is stopped and released
        // even when this callback is stale.
        PreviewAnimator previewAnimator = this.fragment.pendingAnimator;
        if (previewAnimator != null) {
            previewAnimator.stop();
        }
        this.fragment.pendingAnimator = null;
        return Unit.INSTANCE;
    }
}
