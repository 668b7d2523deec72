/*
 * Adapts a Kotlin two-argument function to ItemClickCallback, forwarding each click with the
 * arguments reordered to view first, id second.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 功能视图点击适配器（包装类）
 * <p>
 * 将 Function2 回调包装为 ItemClickCallback 接口
 *
 */
public final class FunctionViewClickAdapter implements ItemClickCallback {

    public final Function2<View, Integer, Unit> callback;

    public FunctionViewClickAdapter(Function2<? super View, ? super Integer, Unit> callback) {
        // The unchecked cast drops the wildcards so invoke can take a View and an Integer.
        this.callback = (Function2<View, Integer, Unit>) callback;
    }

    @Override
    public void onItemClick(int viewId, View clickedView) {
        // With a null function, clicks are ignored.
        if (callback != null) {
            callback.invoke(clickedView, viewId);
        }
    }
}
