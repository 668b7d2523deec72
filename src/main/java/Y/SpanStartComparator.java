/*
 * Sorts span objects by where they start in one Editable; kinds 0 and 1 run the same subtraction,
 * and any other kind makes every pair tie.
 */
package Y;

import android.text.Editable;

import java.util.Comparator;

// Orders spans by their start position in the captured Editable.
public class SpanStartComparator implements Comparator {

    public final int kind;
    public Object source;

    public SpanStartComparator(Editable editable, int kind) {
        this.kind = kind;
        source = editable;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: return compareBySpanStartA(this, o1, o2);
            case 1: return compareBySpanStartB(this, o1, o2);
            default: return 0;
        }
    }

    public static final int compareBySpanStartA(SpanStartComparator This, Object o1, Object o2) {
            // getSpanStart returns -1 for a span not attached to this Editable, so such spans sort
            // before attached ones; for example, starts 4 and 10 give -6.
            return ((Editable) This.source).getSpanStart(o1) - ((Editable) This.source).getSpanStart(o2);
    }

    public static final int compareBySpanStartB(SpanStartComparator This, Object o1, Object o2) {
            return ((Editable) This.source).getSpanStart(o1) - ((Editable) This.source).getSpanStart(o2);
    }
}
