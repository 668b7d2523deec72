/*
 * Static list, shared across the process, where SwipeDismissContainer instances are kept.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry5 {
    public static final List<SwipeDismissContainer> listeners = new ArrayList<>();
}
