package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ProgressListenerRegistry {
    /**
     * The linked hash set keeps registration order and ignores duplicate listeners.
     */
    public final Set<ProgressListener> listeners = new LinkedHashSet<>();
}
