/*
 * Contract that attaches draft upgrade events and exposes a mutable shared event flow.
 */
package app.ui;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface EffectSessionManager {
    void attachSession(DraftUpgradeEvent event);

    MutableSharedFlow getEventFlow();
}
