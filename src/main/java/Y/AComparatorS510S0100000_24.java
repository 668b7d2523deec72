/*
 * Orders text spans by start offset in a host text held in target, or orders layers by a key from
 * a BitmapQueue's configured keySelector. The host text is an Editable, a Spannable or the text
 * read from a HintView. Earlier spans sort first. getSpanStart returns -1 for a span not attached
 * to the text, so such spans sort ahead of all attached ones.
 */
package Y;

import app.ui.BaseLayer;
import app.ui.BitmapQueue;
import app.CompareUtils;
import app.EncodedString;
import app.HintView;
import app.TextUtils6;

import android.text.Editable;
import android.text.Spannable;

import java.util.Comparator;

public class AComparatorS510S0100000_24 implements Comparator {
    // Selects which comparison compare() performs.
    public final int kind;
    /**
     * Cast per kind: Editable for 0 and 2, Spannable for 1, HintView for 3, BitmapQueue for 4.
     */
    public Object target;

    public AComparatorS510S0100000_24(Object o, int i) {
        kind = i;
        target = o;
    }

    public static final int compareBySpanStartEditable(AComparatorS510S0100000_24 self, Object o, Object o1) {
        Editable e = (Editable) self.target;
        return e.getSpanStart(o) - e.getSpanStart(o1);
    }

    public static final int compareBySpanStart(AComparatorS510S0100000_24 self, Object o, Object o1) {
        Spannable s = (Spannable) self.target;
        return s.getSpanStart(o) - s.getSpanStart(o1);
    }

    public static final int compareBySpanStartAlt(AComparatorS510S0100000_24 self, Object o, Object o1) {
        Editable e = (Editable) self.target;
        return e.getSpanStart(o) - e.getSpanStart(o1);
    }

    public static final int compareByHintSpanStart(AComparatorS510S0100000_24 self, Object o, Object o1) {
        // Reads the hint text twice per comparison, once per span, with the same encoded argument.
        return TextUtils6.readRepostText((HintView) self.target, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWc=", null)).getSpanStart(o)
                - TextUtils6.readRepostText((HintView) self.target, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWc=", null)).getSpanStart(o1);
    }

    public static final int compareByBitmapKey(AComparatorS510S0100000_24 self, Object o, Object o1) {
        // o1's key is computed first and passed first, so layers sort in descending key order.
        Object key1 = ((BitmapQueue) self.target).config.sort.keySelector.invoke(((BaseLayer) o1).getItem());
        // Keys that are not Comparable become null before CompareUtils.compareValues.
        Comparable comparable1 = (Comparable) (key1 instanceof Comparable ? key1 : null);
        Object key2 = ((BitmapQueue) self.target).config.sort.keySelector.invoke(((BaseLayer) o).getItem());
        return CompareUtils.compareValues(comparable1, (Comparable) (key2 instanceof Comparable ? key2 : null));
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (kind) {
            case 0: return compareBySpanStartEditable(this, o, o1);
            case 1: return compareBySpanStart(this, o, o1);
            case 2: return compareBySpanStartAlt(this, o, o1);
            case 3: return compareByHintSpanStart(this, o, o1);
            case 4: return compareByBitmapKey(this, o, o1);
            // Unknown kinds treat every pair as equal.
            default: return 0;
        }
    }
}
