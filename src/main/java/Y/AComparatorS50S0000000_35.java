/*
 * Six stateless orderings chosen by kind. Kinds 0 to 2 order PublicMessage by priority or status,
 * with sequence as tie-break. Kinds 3 and 5 order by a single field, and kind 4 uses natural
 * Comparable order. For the message and time orderings, differences are held in a long and reduced
 * to their sign, so those kinds return only -1, 0 or 1.
 */
package Y;

import app.ui.OrderedItem4;
import app.PublicMessage;
import app.ui.TimedItem3;

import java.util.Comparator;

public class AComparatorS50S0000000_35 implements Comparator {
    // Selects which comparison compare() performs.
    public final int kind;

    public AComparatorS50S0000000_35(int i) {
        kind = i;
    }

    public static final int compareByPriorityAsc(AComparatorS50S0000000_35 self, Object o, Object o1) {
        PublicMessage a = (PublicMessage) o;
        PublicMessage b = (PublicMessage) o1;
        long diff = a.getPriority() - b.getPriority();
        // Lower priority first; equal priorities fall back to ascending sequence, e.g. seq 7
        // against seq 4 returns 1.
        if (diff != 0) return diff > 0 ? 1 : -1;
        if (a.getSequence() == b.getSequence()) return 0;
        return a.getSequence() - b.getSequence() >= 0 ? 1 : -1;
    }

    public static final int compareByPriorityDesc(AComparatorS50S0000000_35 self, Object o, Object o1) {
        PublicMessage a = (PublicMessage) o;
        PublicMessage b = (PublicMessage) o1;
        long diff = a.getPriority() - b.getPriority();
        // Priority still sorts lower first, as in kind 0; only the tie-break is reversed, so for
        // equal priority seq 7 sorts before seq 4.
        if (diff != 0) return diff <= 0 ? -1 : 1;
        if (a.getSequence() == b.getSequence()) return 0;
        return a.getSequence() - b.getSequence() >= 0 ? -1 : 1;
    }

    public static final int compareByStatus(AComparatorS50S0000000_35 self, Object o, Object o1) {
        PublicMessage a = (PublicMessage) o;
        PublicMessage b = (PublicMessage) o1;
        long status = a.getStatus() - b.getStatus();
        // Lower status first, then lower sequence.
        if (status != 0) return status > 0 ? 1 : -1;
        long diff = a.getSequence() - b.getSequence();
        return diff > 0 ? 1 : -1;
    }

    public static final int compareByTimeField(AComparatorS50S0000000_35 self, Object o, Object o1) {
        TimedItem3 a = (TimedItem3) o;
        TimedItem3 b = (TimedItem3) o1;
        long diff = a.time - b.time;
        // Ascending time; equal times compare as 0.
        if (diff != 0) return diff > 0 ? 1 : -1;
        return 0;
    }

    public static final int compareNatural(AComparatorS50S0000000_35 self, Object o, Object o1) {
        Comparable a = (Comparable) o;
        // o must implement Comparable for o1's type.
        return a.compareTo(o1);
    }

    public static final int compareByOrderedField(AComparatorS50S0000000_35 self, Object o, Object o1) {
        OrderedItem4 a = (OrderedItem4) o;
        OrderedItem4 b = (OrderedItem4) o1;
        // Raw difference of the order fields; callers rely only on its sign.
        return a.order - b.order;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (kind) {
            case 0: return compareByPriorityAsc(this, o, o1);
            case 1: return compareByPriorityDesc(this, o, o1);
            case 2: return compareByStatus(this, o, o1);
            case 3: return compareByTimeField(this, o, o1);
            case 4: return compareNatural(this, o, o1);
            case 5: return compareByOrderedField(this, o, o1);
            // Unknown kinds treat every pair as equal.
            default: return 0;
        }
    }
}
