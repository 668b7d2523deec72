/*
 * Generic list parser over any element ValueParser that builds a fresh ArrayList holding only the
 * non-null element results.
 */
package app.ui;

import java.util.List;

import kotlin.text.a0;

/** Parses a quoted, comma-separated list, dropping elements the element parser rejects. */
public final class ListParser2<T> implements app.ui.ValueParser<List<? extends T>> {

    public final app.ui.ValueParser<T> elementParser;

    public ListParser2(app.ui.ValueParser<T> valueParser) {
        this.elementParser = valueParser;
    }

    @Override
    public final List<? extends T> parse(java.lang.String str) {
        java.util.List<java.lang.String> list = a0.LJJLI(a0.LJL(str, '"'), new java.lang.String[]{","}, 0, 6);
        java.util.ArrayList arrayList = new java.util.ArrayList();
        for (java.lang.String obj : list) {
            T parse = this.elementParser.parse(a0.LJJZZI(obj).toString());
            // Dropping a rejected element shifts every later element down. Callers that read fixed
            // indexes, such as the background alpha item, therefore see a bad entry as a change of
            // position rather than a gap.
            if (parse != null) {
                arrayList.add(parse);
            }
        }
        return arrayList;
    }
}
