/*
 * Layout callback for photo previews. Given a text chain and a force flag, it builds render data
 * and measures a layout pair in the captured container. It stores both into shared boxes so the
 * caller can read them after truncation finishes, and returns one layout.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewGroup;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class PhotoLayoutCallback extends LambdaBase implements Function2 {
    public final FeedContentTextLayout previewDelegate;
    public final ViewGroup container;
    public final String text;
    public final android.text.Layout layout;
    public final ValueBox<DescRenderData> renderDataBox;
    public final ValueBox<Pair<Layout, Layout>> layoutPairBox;

    @Override
    public final Object invoke(Object p1, Object p2) {
        LongTextComponents chain = (LongTextComponents) p1;
        boolean forceRefresh = ((Boolean) p2).booleanValue();
        DescRenderData data = previewDelegate.buildRenderData(chain);
        Pair layout2 = previewDelegate.measureLayoutPair(container, text, this.layout, data,
                forceRefresh);
        renderDataBox.element = data;
        layoutPairBox.element = layout2;
        // Returns the second layout when it is present and falls back to the first when it is
        // null.
        Object result = layout2.getSecond();
        if (result == null) {
            result = layout2.getFirst();
        }
        return result;
    }

    public PhotoLayoutCallback(FeedContentTextLayout textLayout, ViewGroup container, String text, Layout layout,
                               ValueBox<DescRenderData> renderData, ValueBox<Pair<Layout, Layout>> layoutPair) {
        super(2);
        previewDelegate = textLayout;
        this.container = container;
        this.text = text;
        this.layout = layout;
        renderDataBox = renderData;
        layoutPairBox = layoutPair;
    }
}
