/*
 * IndicatorGuidelineView that also serves as a CacheHolder: it counts calls, lazily creates one
 * CacheHelper, and routes setLayoutParams through LayoutParamsHelper.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CountingTabView extends IndicatorGuidelineView implements CacheHolder {
    public CacheHelper cacheHelper;
    public int callCount;

    public CountingTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // app.ui.CacheHolder
    public final void incrementCallCount() {
        this.callCount++;
    }

    @Override // app.ui.CacheHolder
    public CacheHelper getCacheHelper() {
        // Created on the first request and reused afterwards, so every caller gets the same helper
        // for this view.
        if (this.cacheHelper == null) {
            this.cacheHelper = new CacheHelper();
        }
        return this.cacheHelper;
    }

    @Override // app.ui.CacheHolder
    public int getCallCount() {
        return this.callCount;
    }

    @Override // android.view.View
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        LayoutParamsHelper.applyLayoutParams(this, layoutParams);
    }

    @Override // app.ui.CacheHolder
    public final void setLayoutParamsDirect(ViewGroup.LayoutParams layoutParams) {
        // Calls View's own setLayoutParams and skips the override above, giving a path to the
        // platform behaviour that cannot loop back into LayoutParamsHelper.
        super.setLayoutParams(layoutParams);
    }
}
