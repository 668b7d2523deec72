/*
 * Pairs a primary trigger action with the handler actions passed on when it fires.
 */
package app.ui;

import java.util.List;

public final class ActionChain {

    public ActionInfo4 primary;
    public List<ActionInfo4> handlers;
}
