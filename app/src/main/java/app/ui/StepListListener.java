package app.ui;

import java.util.List;

/**
 * Playbook list updated callback.
 */
public interface StepListListener {
    /**
     * steps is a raw List, so receivers must cast the elements themselves.
     */
    void onListUpdated(int source, List steps);
}
