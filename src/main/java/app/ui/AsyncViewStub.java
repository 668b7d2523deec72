/*
 * A zero-size, non-drawing placeholder that replaces itself in its parent with a view built by a
 * ViewFactory. inflateView creates the view, copies the stub's layout params onto it and swaps it
 * in at the stub's index. The swap happens at once, or through the shared main-looper handler when
 * inflateImmediately is set and the call comes off the main thread. A weak reference to the result
 * makes later calls return it and routes setVisibility to it. Unless the static isOptOpen flag is
 * set, the first hasTransientState call made while the stub has a parent triggers inflation.
 */
package app.ui;

import Y.ARunnableS45S0300000_5;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RemoteViews;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

@RemoteViews.RemoteView
public final class AsyncViewStub extends View {
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    public static final Object lock = new Object();
    /**
     * Shared by every stub; while true, hasTransientState never starts inflation, leaving it to
     * setVisibility or a direct inflateView call.
     */
    public static boolean isOptOpen = false;
    public ViewFactory inflater;
    public boolean inflateAttempted;
    public WeakReference<View> inflatedView;
    /**
     * Created on the first addInflatedId; as a HashSet it stores a repeated id once.
     */
    public Set<Integer> inflatedIds;

    public AsyncViewStub(final Context context) {
        super(context);

        final int visibility = this.getVisibility();
        // GONE does not inflate in the override, so constructing a stub never builds its view.
        this.setVisibility(GONE);
        VisibilityAnimator.onVisibilityChanged(visibility, GONE, this);
        this.setWillNotDraw(true);
    }

    public static void setIsOptOpen(boolean isOptOpen) {
        AsyncViewStub.isOptOpen = isOptOpen;
    }

    public final void addInflatedId(final int id) {
        if (this.inflatedIds == null) {
            this.inflatedIds = new HashSet<>();
        }
        this.inflatedIds.add(id);
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
    }

    @Override
    public final void draw(final Canvas canvas) {
    }

    public ViewFactory getInflater() {
        return this.inflater;
    }

    @Override
    public final boolean hasTransientState() {
        if (!this.inflateAttempted) {
            if (!isOptOpen) {
                final ViewParent parent = this.getParent();
                if (parent != null) {
                    this.inflateView(false);
                }
            }
        }
        return super.hasTransientState();
    }

    public final View inflateView(final boolean inflateImmediately) {
        // Marked before any check, so a failed creation still stops hasTransientState from
        // retrying.
        this.inflateAttempted = true;

        if (this.inflatedView != null) {
            final View view = this.inflatedView.get();
            if (view != null) {
                return view;
            }
        }

        final ViewParent parent = this.getParent();
        if (parent != null && parent instanceof ViewGroup) {

            final ViewGroup root = (ViewGroup) parent;
            View view = null;
            try {
                // A null inflater also throws here, so it is logged and returns null like any
                // other creation failure, leaving the stub in its parent.
                view = this.inflater.createView(this.getContext(), root, this.getLayoutParams());
            } catch (Throwable e) {
                Log.e("AsyncViewStub", "createView failed", e);
            }
            if (view == null) {
                return null;
            }

            final ViewGroup.LayoutParams lp = this.getLayoutParams();
            if (lp != null && view != null) {
                ViewUtils5.applyLayoutParams(view, lp);
            }

            final View inflatedView = view;
            final AsyncViewStub stubView = this;

            // Off the main thread the swap is posted to the main looper.
            if (!inflateImmediately || Looper.getMainLooper() == Looper.myLooper()) {
                final int index = root.indexOfChild(this);
                ViewUtils5.removeStub(stubView, root);
                root.addView(inflatedView, index);
            } else {
                // The posted runnable receives the new view, the parent and the stub; the weak
                // reference below is set before it runs, so the returned view may not be attached
                // yet.
                ViewUtils5.postRunnable(handler, new ARunnableS45S0300000_5(inflatedView, root, stubView, 29));
            }

            this.inflatedView = new WeakReference<>(view);
            return view;
        }
        // Reached when the stub is detached or its parent is not a ViewGroup.
        throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The stub itself takes up no space.
        this.setMeasuredDimension(0, 0);
    }

    public void setInflater(final ViewFactory inflater) {
        this.inflater = inflater;
    }

    @Override
    public void setVisibility(final int value) {
        // Once a view has been inflated, visibility goes to it; if that view has been collected,
        // the call throws.
        if (this.inflatedView != null) {
            final View real = this.inflatedView.get();

            if (real != null) {
                ViewUtils5.setViewVisibility(value, real);
            } else {
                throw new IllegalStateException("setVisibility called on un-referenced view");
            }
        } else {
            super.setVisibility(value);
            // VISIBLE or INVISIBLE inflates, then applies the value to the new view, if one was
            // made.
            if (value == View.VISIBLE || value == View.INVISIBLE) {
                final View inflated = this.inflateView(false);
                if (inflated != null) {
                    ViewUtils5.setViewVisibility(value, inflated);
                }
                return;
            }
        }
    }
}
