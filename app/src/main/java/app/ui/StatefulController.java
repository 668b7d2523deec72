/*
 * Controller contract: reset, report activity as a Boolean, attach to a CoroutineScope.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;

public interface StatefulController {

    void reset();

    Boolean isActive();

    void attach(CoroutineScope coroutineScope);
}
