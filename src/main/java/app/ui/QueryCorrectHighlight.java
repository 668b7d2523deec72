/*
 * Zero-argument function that defers query-correction highlighting of a text view. It captures the
 * query, the corrected query, positions, range, click settings, limit and click handler. When
 * invoked, it applies them through QueryCorrectHelper only if the view can render.
 */
package app.ui;

import android.util.Range;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.Position;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QueryCorrectHighlight extends BaseLambda implements Function0 {
    public final TextView textView;
    public final String query;
    public final String correctedQuery;
    public final int colorAttr;
    public final boolean highlightEnabled;
    public final List<Position> positions;
    public final Range<Integer> range;
    public final boolean clickEnabled;
    public final int limit;
    public final Function1<String, Unit> onClick;

    public QueryCorrectHighlight(TuxTextView tuxTextView, String query, String correctedQuery, boolean highlightEnabled, List list, Range range, boolean clickEnabled, int limit, Function1 function1) {
        super(0);
        this.textView = tuxTextView;
        this.query = query;
        this.correctedQuery = correctedQuery;
        // The color attribute is fixed here rather than taken from a constructor argument.
        this.colorAttr = com.ss.android.ugc.tiktok.lite.R.attr.ba;
        this.highlightEnabled = highlightEnabled;
        this.positions = list;
        this.range = range;
        this.clickEnabled = clickEnabled;
        this.limit = limit;
        this.onClick = function1;
    }

    @Override
    public final Object invoke() {
        // When canRender is false nothing is applied, but Unit is still returned.
        if (QueryCorrectHelper.canRender(this.textView)) {
            // Positions go through ListSnapshot.copyOf rather than being passed as the stored
            // list.
            QueryCorrectHelper.applyHighlight(this.textView, this.query, this.correctedQuery, this.colorAttr, this.highlightEnabled, ListSnapshot.copyOf(this.positions), this.range, this.clickEnabled, this.limit, this.onClick);
        }
        return Unit.INSTANCE;
    }
}
