/*
 * Layout callback for video descriptions. For each text chain it builds render data through the
 * presenter and creates a layout pair in the presenter's description layout. It records both in
 * shared boxes and returns one layout.
 */
package app.ui;

import android.text.Layout;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class RefreshDescCallback extends LambdaBase implements Function2 {
    public final VideoDescPresenter descDelegate;
    public final Aweme aweme;
    public final boolean truncate;
    public final ValueBox<DescRenderData> layoutState;
    public final ValueBox<Pair<Layout, Layout>> layoutPair;

    @Override
    public final Object invoke(Object p1, Object p2) {
        LongTextComponents chain = (LongTextComponents) p1;
        boolean forceRefresh = ((Boolean) p2).booleanValue();
        VideoDescPresenter presenter = descDelegate;
        // The presenter's translation state is used only when truncate is set; otherwise the
        // description is built with a null state.
        DescLayoutState state = truncate ? presenter.translationState : null;
        DescRenderData data = presenter.buildDescription(chain, aweme, state);
        VideoDescPresenter delegate = descDelegate;
        Pair layout2 = delegate.createLayoutPair(data, delegate.descLayout, truncate, aweme, false,
                forceRefresh);
        layoutState.element = data;
        layoutPair.element = layout2;
        // The second layout is returned when present, with the first as the fallback when it is
        // null.
        Object layout = layout2.getSecond();
        if (layout == null) {
            layout = layout2.getFirst();
        }
        return layout;
    }

    public RefreshDescCallback(VideoDescPresenter presenter, Aweme aweme, boolean truncate, ValueBox<DescRenderData> renderDataBox, ValueBox<Pair<Layout, Layout>> layoutPairBox) {
        super(2);
        descDelegate = presenter;
        this.aweme = aweme;
        this.truncate = truncate;
        layoutState = renderDataBox;
        layoutPair = layoutPairBox;
    }
}
