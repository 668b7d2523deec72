/*
 * When an animation ends, detaches an image view from its parent, runs a callback and resumes a
 * suspended coroutine with Unit, but only if the given coroutine context is still active. Kinds 0
 * and 2 handle a plain ImageView and kind 1 handles a SmartImageView; apart from that cast the
 * steps match. Start events, and any kind outside 0 to 2, keep the library's empty handlers. The
 * fields are typed Object, so a wrong argument type shows up as a ClassCastException when the
 * animation ends, not at construction.
 */
package anim;

import app.ui.CancellableContinuation3;
import app.ui.JobCanceller2;
import app.ui.Resumable;
import app.ui.Result2;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public class ImageRemoveAnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public Object context; // 0,1,2
    public Object continuation; // 0,1,2
    public Object parentView; // 0,1,2
    public Object image; // 0,1,2
    public Object callback; // 0,1,2

    /**
     * Arguments are stored unchecked. At end time the context is cast to CoroutineContext, the
     * continuation to CancellableContinuation3, the view to ViewGroup, the callback to Function0,
     * and the image to ImageView or SmartImageView depending on the kind.
     */
    public ImageRemoveAnimatorAdapter(Object coroutineContext, Object continuation, Object view, Object image, Object callback, int kind) {
        this.kind = kind;
        this.context = coroutineContext;
        this.continuation = continuation;
        this.parentView = view;
        this.image = image;
        this.callback = callback;
    }

    public static final void onAnimationEndKind0(ImageRemoveAnimatorAdapter imageRemoveAnimatorAdapter, Animator animator) {
        // Only remove the image and resume while the coroutine is still active.
        if (JobCanceller2.isActive((CoroutineContext) imageRemoveAnimatorAdapter.context)) {
            Resumable continuation = (CancellableContinuation3) imageRemoveAnimatorAdapter.continuation;
            View view = (View) imageRemoveAnimatorAdapter.parentView;
            ImageView imageView = (ImageView) imageRemoveAnimatorAdapter.image;
            Function0 callback = (Function0) imageRemoveAnimatorAdapter.callback;
            // The image is removed before the callback and the resume run, so both see the parent
            // without it.
            ViewUtils5.removeView(imageView, (ViewGroup) view);
            callback.invoke();
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            // Resuming last lets the waiting coroutine continue only after the view is gone and
            // the callback has run. When the context is inactive, the method returns without
            // resuming.
            continuation.resumeWith(unit);
        }
    }

    public static final void onAnimationEndKind1(ImageRemoveAnimatorAdapter imageRemoveAnimatorAdapter, Animator animator) {
        if (JobCanceller2.isActive((CoroutineContext) imageRemoveAnimatorAdapter.context)) {
            Resumable continuation = (CancellableContinuation3) imageRemoveAnimatorAdapter.continuation;
            View view = (View) imageRemoveAnimatorAdapter.parentView;
            SmartImageView smartImageView = (SmartImageView) imageRemoveAnimatorAdapter.image;
            Function0 callback = (Function0) imageRemoveAnimatorAdapter.callback;
            // Same steps as kind 0; only the image's cast type differs.
            ViewUtils5.removeView(smartImageView, (ViewGroup) view);
            callback.invoke();
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            continuation.resumeWith(unit);
        }
    }

    public static final void onAnimationEndKind2(ImageRemoveAnimatorAdapter imageRemoveAnimatorAdapter, Animator animator) {
        if (JobCanceller2.isActive((CoroutineContext) imageRemoveAnimatorAdapter.context)) {
            Resumable continuation = (CancellableContinuation3) imageRemoveAnimatorAdapter.continuation;
            View view = (View) imageRemoveAnimatorAdapter.parentView;
            ImageView imageView = (ImageView) imageRemoveAnimatorAdapter.image;
            Function0 callback = (Function0) imageRemoveAnimatorAdapter.callback;
            ViewUtils5.removeView(imageView, (ViewGroup) view);
            callback.invoke();
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            continuation.resumeWith(unit);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // Dispatches on the kind fixed at construction; only the end event is handled here.
        switch (this.kind) {
            case 0:
                onAnimationEndKind0((ImageRemoveAnimatorAdapter) this, animator);
                return;
            case 1:
                onAnimationEndKind1((ImageRemoveAnimatorAdapter) this, animator);
                return;
            case 2:
                onAnimationEndKind2((ImageRemoveAnimatorAdapter) this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
