/*
 * Places a wrapper view that does not fit beside the text by reserving room with padding: invoke
 * sets group padding from a fixed 2dp and the bar's end element width, sets the text's end padding
 * to the given width less the text view's end margin, adds the view to the container, then lets
 * IconTextViews.applyState apply these values and report the hint.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextPlacementTask extends LambdaBase implements Function2 {

    public final IconTextState state;
    public final SearchBarElementInfo bounds;
    public final TextView textView;
    public final ViewGroup container;
    public final SugItemListener listener;

    public IconTextPlacementTask(IconTextState state, SearchBarElementInfo bounds, TextView textView,
                                 ViewGroup container, SugItemListener listener) {
        super(2);
        this.state = state;
        this.bounds = bounds;
        this.textView = textView;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object paddingStart, Object result) {
        int paddingEnd = ((Number)paddingStart).intValue();
        SearchIconTextViewWrapper wrapper = (SearchIconTextViewWrapper)result;

        IconTextState s = state;
        s.applyGroupPadding = true;
        s.groupPaddingStart = DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(2)));
        s.groupPaddingEnd = bounds.endElementWidth;

        s = state;
        s.applyTextPadding = true;
        s.textPaddingStart = 0;

        ViewGroup.LayoutParams params = textView.getLayoutParams();
        int endMargin = params instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams)params).getMarginEnd()
                : 0;
        // For example a width of 90 and an end margin of 8 give an end padding of 82; without
        // MarginLayoutParams the margin counts as 0.
        s.textPaddingEnd = paddingEnd - endMargin;

        container.addView(wrapper.view);
        IconTextViews.applyState(container, textView, state, listener);
        return Unit.INSTANCE;
    }
}
