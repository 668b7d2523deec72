package app.ui;

import kotlinx.coroutines.Job;

/**
 * Holds a mutable Job result alongside a done flag, with no logic.
 */
public final class ResultHolder4 {
    public boolean done;
    public Job result;
}
