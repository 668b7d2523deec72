/*
 * Records which message keys have already been shown, so a caller can tell whether a key is being
 * shown for the first time.
 */
package app.ui;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ShownMessageTracker implements Serializable {
    public final Set<String> shownMsgSet = new LinkedHashSet<>();

    public final Set<String> getShownMsgSet() {
        return this.shownMsgSet;
    }

    /**
     * Returns true and stores the key only on its first call; repeated calls with that key return
     * false.
     */
    public final boolean getIsFirstShowAndRecord(String key) {
        if (this.shownMsgSet.contains(key)) {
            return false;
        }
        this.shownMsgSet.add(key);
        return true;
    }
}
