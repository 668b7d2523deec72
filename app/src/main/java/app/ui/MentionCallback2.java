/*
 * Two-method callback: one method for dismissal, one delivering a selection as a string-to-string
 * HashMap.
 */
package app.ui;

import java.util.HashMap;

public interface MentionCallback2 {
    public abstract void onDismiss();

    public abstract void onSelect(HashMap<String, String> p0);
}
