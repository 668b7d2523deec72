package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one process-wide mutable list of Listener2 instances, created once when the class loads.
 */
public final class ListenerRegistry3 {
    public static final List<Listener2> listeners;
    
    static {
        listeners = new ArrayList<Listener2>();
    }
}
