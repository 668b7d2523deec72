package app.ui;

import java.util.HashMap;
import java.util.Map;

/** The live theme's shared state: the flag registered for each text style id. */
public final class SharedStateHolder8 {
    public static final SharedStateHolder8 INSTANCE = new SharedStateHolder8();

    public final StyleState sharedState = new StyleState();

    public static final class StyleState {
        public final Map<Integer, StyleFlag> flags = new HashMap<>();
    }
}
