/*
 * Immutable holder that pairs a description's two text layouts with the render data they were
 * built from.
 */
package app.ui;

import android.text.Layout;

import kotlin.Pair;

public final class DescLayoutResult {
    public final Pair<Layout, Layout> layouts;
    public final DescRenderData renderData;

    public DescLayoutResult(Pair<? extends Layout, ? extends Layout> pair, DescRenderData renderData) {
        layouts = (Pair<Layout, Layout>) pair;
        this.renderData = renderData;
    }
}
