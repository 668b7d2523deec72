/*
 * LinearLayout that keeps a lazily created CacheHelper, a call counter and lazily created
 * window-focus listeners, and routes layout params through LayoutParamsHelper. Focus changes reach
 * registered listeners after the superclass has handled them. superSetLayoutParams gives helpers
 * direct access to LinearLayout's own setLayoutParams.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class CacheAwareLinearLayout extends LinearLayout implements CacheHolder, WindowFocusAware {
    public CacheHelper cacheHelper;
    public WindowFocusHelper windowFocusHelper;
    /**
     * Starts at 0, changes only through incrementCallCount and is read back by getCallCount.
     */
    public int callCount;

    public CacheAwareLinearLayout(Context context) {
        super(context);
    }

    public CacheAwareLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CacheAwareLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void addWindowFocusListener(WindowFocusListener windowFocusListener) {
        getWindowFocusAwareHelper().add(windowFocusListener);
    }

    @Override
    public final void incrementCallCount() {
        callCount++;
    }

    @Override
    public final WindowInsets dispatchApplyWindowInsets(WindowInsets windowInsets) {
        try {
            return super.dispatchApplyWindowInsets(windowInsets);
        } catch (NullPointerException e) {
            String idsStr = ViewIdUtils.dump(this);
            e.addSuppressed(new Exception(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("current view ids: ").append(idsStr))));
            throw e;
        }
    }

    @Override
    public CacheHelper getCacheHelper() {
        if (this.cacheHelper == null) {
            this.cacheHelper = new CacheHelper();
        }
        return this.cacheHelper;
    }

    @Override
    public int getCallCount() {
        return this.callCount;
    }

    public WindowFocusHelper getWindowFocusAwareHelper() {
        // Creates the helper on first use, so adding a listener always has a list to add to; until
        // then onWindowFocusChanged skips dispatch entirely.
        WindowFocusHelper windowFocusHelper = this.windowFocusHelper;
        if (windowFocusHelper == null) {
            this.windowFocusHelper = new WindowFocusHelper();
        }
        return this.windowFocusHelper;
    }

    @Override
    public final void superSetLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        WindowFocusHelper windowFocusHelper = this.windowFocusHelper;
        // Each listener gets the same focus flag, in the helper list's iteration order.
        if (windowFocusHelper != null && !windowFocusHelper.listeners.isEmpty()) {
            for (WindowFocusListener windowFocusListener : windowFocusHelper.listeners) {
                windowFocusListener.onWindowFocusChanged(hasWindowFocus);
            }
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // The public setter hands this view and the params to LayoutParamsHelper instead of
        // applying them directly.
        LayoutParamsHelper.apply(this, layoutParams);
    }
}
