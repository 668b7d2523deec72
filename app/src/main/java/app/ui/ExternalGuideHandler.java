/*
 * Contract used by ExternalGuideMethod, where handle returns a success flag paired with a message.
 */
package app.ui;

import kotlin.Pair;

public interface ExternalGuideHandler {
    Pair handle(BaseBridgeMethod6 method, PageAnomalyParams params);

    void getName();
}
