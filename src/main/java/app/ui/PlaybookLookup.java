package app.ui;

import java.util.Iterator;
import java.util.List;

/**
 * Lookup helpers that find a list element by its id.
 */
public final class PlaybookLookup {

    /**
     * Returns the first element whose flow id equals the given id, or null.
     */
    public static final FlowRange findStepById(Long id, List<FlowRange> steps) {
        // A null id never matches, so the whole list is scanned and null returned; an empty list
        // also returns null.
        Iterator<FlowRange> iterator = steps.iterator();
        while (iterator.hasNext()) {
            FlowRange element = iterator.next();
            // The id is unboxed and compared as a primitive long, which avoids comparing Long
            // objects by identity.
            if (id != null && element.flowId == id.longValue()) {
                return element;
            }
        }
        return null;
    }

    /**
     * Returns the first element whose step id equals the given id, or null.
     */
    public static final State2 findStateById(Long id, List<State2> states) {
        Iterator<State2> iterator = states.iterator();
        while (iterator.hasNext()) {
            State2 element = iterator.next();
            // Same rules as findStepById: a null id or no match gives null.
            if (id != null && element.stateStepId == id.longValue()) {
                return element;
            }
        }
        return null;
    }
}
