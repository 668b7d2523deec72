/*
 * A ConstraintLayout that lets the current adapter observe its measure, layout and draw passes.
 * Each pass looks up the adapter held in binderHolder. When one is set, it calls a pre hook on the
 * host's binderCallback before the super call and, for layout and draw, a post hook after it.
 * Measure instead ends by passing the measured height to binderHolder.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

public final class PublicScreenLayout extends ConstraintLayout implements ViewBinderHost {
    /**
     * Owns the current adapter reference. It is set through setViewBinder, read fresh at every
     * hook, and null until set.
     */
    public final ViewBinderHolder binderHolder;

    @Override
    public final void dispatchDraw(Canvas canvas) {
        BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter = this.binderHolder.viewBinder;
        if (baseModelAdapter != null) {
            baseModelAdapter.getHost().binderCallback.onPreDraw(baseModelAdapter);
        }
        super.dispatchDraw(canvas);
        // Read again after super.dispatchDraw. If the binder was replaced or cleared while
        // children drew, the post hook goes to the current binder or is skipped.
        BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter2 = this.binderHolder.viewBinder;
        if (baseModelAdapter2 != null) {
            baseModelAdapter2.getHost().binderCallback.onPostDraw(baseModelAdapter2);
        }
    }

    @Override // X.ViewBinderHost
    public BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> getViewBinder() {
        return this.binderHolder.viewBinder;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter = this.binderHolder.viewBinder;
        if (baseModelAdapter != null) {
            baseModelAdapter.getHost().binderCallback.onPreLayout(baseModelAdapter);
        }
        super.onLayout(z, i, i2, i3, i4);
        BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter2 = this.binderHolder.viewBinder;
        // Re-read for the same reason as in dispatchDraw, so a binder cleared during layout
        // receives no onPostLayout.
        if (baseModelAdapter2 != null) {
            baseModelAdapter2.getHost().binderCallback.onPostLayout(baseModelAdapter2);
        }
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter = this.binderHolder.viewBinder;
        if (baseModelAdapter != null) {
            baseModelAdapter.getHost().binderCallback.onPreMeasure(baseModelAdapter);
        }
        super.onMeasure(i, i2);
        // Called even when no adapter is set, using the height ConstraintLayout just measured.
        this.binderHolder.reportVisibility(getMeasuredHeight());
    }

    @Override // android.view.View
    public final void requestLayout() {
        super.requestLayout();
    }

    // Fragments are never stored as view tags.
    @Override // android.view.View
    public final void setTag(int i, Object obj) {
        // A null value is ignored as well, so setTag(key, null) cannot clear an existing tag on
        // this view.
        if (obj == null || (obj instanceof Fragment)) {
            return;
        }
        super.setTag(i, obj);
    }

    @Override // X.ViewBinderHost
    public void setViewBinder(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        this.binderHolder.viewBinder = baseModelAdapter;
    }

    public PublicScreenLayout(Context context, AttributeSet attributeSet) {
        // Delegates with a defStyleAttr of 0.
        this(context, attributeSet, 0);
    }

    public PublicScreenLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // binderHolder must exist before any measure, layout or draw pass, because every hook
        // dereferences it.
        this.binderHolder = new ViewBinderHolder();
    }
}
