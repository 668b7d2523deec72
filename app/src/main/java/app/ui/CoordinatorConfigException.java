/*
 * Abstract base for coordinator configuration errors whose message text depends only on which
 * concrete subclass is thrown.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;

public abstract class CoordinatorConfigException extends Exception {

    @Override
    public String getMessage() {
        if (this instanceof MissingOrchestratorConfigException) {
            return "Missing matching strategy orchestrator configuration";
        } else if (this instanceof InvalidCoordinatorConfigException) {
            return "Invalid coordinator configuration";
        } else {
            // Reached only by a subclass other than the two checked above.
            throw new NoWhenBranchMatchedException();
        }
    }
}
