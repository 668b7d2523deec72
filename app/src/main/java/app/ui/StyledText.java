/*
 * Mutable text paired with an insertion-ordered map from integer keys to integer values, starting
 * empty.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StyledText {
    public CharSequence text;
    public final Map<Integer, Integer> spans;

    public StyledText(CharSequence text) {
        this.text = text;
        this.spans = new LinkedHashMap();
    }
}
