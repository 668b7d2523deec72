/*
 * CharacterFilter that rejects input whose first code is '{' or ']' and accepts everything else,
 * including an empty list; reset keeps no state.
 */
package app.ui;

import java.util.List;

public final class JsonBracketFilter extends CharacterFilter {

    @Override
    public void reset() {}

    @Override
    public boolean accept(List<Integer> chars) {
        Integer first = ListUtils17.firstOrNull(chars);
        if (first != null) {
            Character ch = (char) first.intValue();
            if (ch != null && (ch == '{' || ch == ']')) {
                return false;
            }
        }
        return true;
    }
}
