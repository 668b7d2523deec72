/*
 * Callback that receives the full list of computed co-host window layouts.
 */
package app.ui;

import java.util.List;

public interface LayoutInfoListener {
    /**
     * 窗口布局计算完成时触发。
     */
    void onLayoutInfoCalculated(List<CoHostWindowLayoutInfo> layoutInfoList);
}
