/*
 * Image view that forwards layout, size and visibility events to registered adaption listeners
 * when feed adaption is switched on. Whether adaption is on is read once from two flags when the
 * view is constructed; when it is off, both registration and dispatch are skipped. Detaching hands
 * the view to ViewCleaner. A draw failure is passed to BitmapCrashChecker and then rethrown.
 * Translations are redirected to the parent when the parent is the adapted wrapper container.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.CopyOnWriteArrayList;

public class AdaptiveImageView extends SmartImageView {
    /**
     * Iteration works on a snapshot, so a listener added during dispatch is only called from the
     * next event. Adding the same listener twice makes it run twice.
     */
    public final CopyOnWriteArrayList<AdaptionViewChangeListener> adaptionListeners = new CopyOnWriteArrayList<>();
    /**
     * Fixed at construction; later flag changes do not affect a view that already exists.
     */
    public final boolean adaptive = FeedAdaptionRefactorFlag.enabled && FeedAdaptionConfigHolder.enableAdaption;

    @Override
    public final void onAttachedToWindow() {
        boolean tracing = MethodIDManager.beginMethod(71635);
        super.onAttachedToWindow();
        if (tracing) {
            MethodIDManager.endMethod();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.onViewDetached(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // onAttach is sent on every layout pass, not only the first.
        if (this.adaptive) {
            for (AdaptionViewChangeListener listener : this.adaptionListeners) {
                listener.onAttach();
            }
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (this.adaptive) {
            for (AdaptionViewChangeListener listener : this.adaptionListeners) {
                listener.onSizeChange();
            }
        }
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        if (this.adaptive) {
            for (AdaptionViewChangeListener listener : this.adaptionListeners) {
                listener.onVisibilityChange(view);
            }
        }
    }

    public void setAdaptionViewChangeListener(AdaptionViewChangeListener adaptionViewChangeListener) {
        if (!this.adaptive) {
            return;
        }
        if (adaptionViewChangeListener != null) {
            this.adaptionListeners.add(adaptionViewChangeListener);
        }
    }

    @Override
    public void setTranslationX(float f) {
        // When the parent is the adapted wrapper container, the translation moves that parent and
        // this view's own translation stays unchanged. getParent() must be a non-null View here.
        if (((View) getParent()).getId() == R.id.video_adapted_wrapper_container) {
            ViewUtils2.setTranslationX((View) getParent(), f);
        } else {
            super.setTranslationX(f);
        }
    }

    @Override
    public void setTranslationY(float f) {
        if (((View) getParent()).getId() == R.id.video_adapted_wrapper_container) {
            ViewUtils2.setTranslationY((View) getParent(), f);
        } else {
            super.setTranslationY(f);
        }
    }

    public AdaptiveImageView(Context context) {
        super(context);
    }

    public AdaptiveImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
