/*
 * Base for sheet content that is inflated into a host container on the first ready show and then
 * bound to a state object. show first asks state.isReady. On the first ready call it records the
 * container and lifecycle owner, inflates getLayoutRes, adds the view to the container and calls
 * onViewCreated. On every ready call it then binds the state and applies the configured alignment.
 * Subclasses supply the layout, binding, alignment and the enter and exit animators.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public abstract class AbstractChatSheetContent<T extends SheetVisibilityCheck> {
    public View view;
    /**
     * Starts true and is cleared on the first ready show.
     */
    public boolean needsInflate = true;
    public ViewGroup container;
    public LifecycleOwner lifecycleOwner;

    public abstract Animator createEnterAnimator(View contentView, T state, BasicLongPressConfig config);

    public abstract Animator createExitAnimator(View contentView, T state, BasicLongPressConfig config);

    public abstract int getLayoutRes();

    public abstract void setAlignment(AlignmentMode mode);

    public abstract void onViewCreated();

    public abstract void onBindItem(SheetVisibilityCheck payload);

    /**
     * Returns the inflated content view; calling it before a ready show has inflated one throws
     * IllegalArgumentException.
     */
    public final View getView() {
        View current = this.view;
        if (current == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        } else {
            return current;
        }
    }

    public final void show(ViewGroup container, T state, LongPressProps props, BasicLongPressConfig config) {
        boolean isReady = state.isReady();
        if (isReady) {
            LifecycleOwner lifecycle = props.lifecycleOwner;
            // needsInflate is cleared before inflating, so this block runs at most once per
            // instance.
            if (this.needsInflate) {
                this.needsInflate = false;
                this.container = container;
                this.lifecycleOwner = lifecycle;
                Context context = container.getContext();
                View contentView = UIViewInflaterKt.inflate(context, this.getLayoutRes(), new FrameLayout(context), false, -1);
                if (contentView != null) {
                    container.addView(contentView);
                    this.view = contentView;
                }

                // A null inflation result leaves view unset, so the first ready show fails here
                // instead of going on without a view.
                if (this.view == null) {
                    "Required value was null.".toString();
                    throw new IllegalArgumentException("Required value was null.");
                }

                this.onViewCreated();
            }

            // Binding and alignment repeat on every ready show, not only the first, so subclasses
            // must accept rebinding the same view.
            if (this.view != null) {
                this.onBindItem(state);
                this.setAlignment(config.alignment);
            }
        }

        // This runs whether or not the state was ready, so an already inflated view gets INVISIBLE
        // on every show; a view that was never inflated is skipped.
        View current = this.view;
        if (current != null) {
            ViewUtils5.setVisibility(View.INVISIBLE, current);
        }

    }
}
