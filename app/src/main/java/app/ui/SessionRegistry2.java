/*
 * Its only state is a static map from string keys to SessionRegistry2 instances.
 */
package app.ui;

import java.util.HashMap;

public final class SessionRegistry2 {
    public static final HashMap<String, SessionRegistry2> registry = new HashMap<>();
}
