/*
 * Forwards the rectangle of the first computed window layout to MultiCoHostWidget, after logging
 * the list and the current thread's name. A null first entry from ListUtils.getOrNull, or a null
 * rectangle, leaves the widget untouched. Entries after the first are always ignored.
 */
package app.ui;

import android.graphics.RectF;

import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;

import java.util.List;

public final class MultiCoHostLayoutListener implements LayoutInfoListener {
    public final MultiCoHostWidget widget;

    public MultiCoHostLayoutListener(MultiCoHostWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onLayoutInfoCalculated(List<CoHostWindowLayoutInfo> layoutInfoList) {
        Logger.i("MultiCoHostWidget", "onLayoutInfoCalculate, layoutInfoList = " + layoutInfoList
                + ", thread=" + UiUtils.currentThread().getName());
        CoHostWindowLayoutInfo layoutInfo = (CoHostWindowLayoutInfo) ListUtils.getOrNull(0, layoutInfoList);
        if (layoutInfo != null) {
            RectF rectF = layoutInfo.rectF;
            if (rectF != null) {
                this.widget.updateLayoutRect(rectF);
            }
        }
    }

}
