/*
 * Handles a named request against a raw parameter map, returning success.
 */
package app.ui;

import java.util.Map;

public interface ParamHandler {
    boolean handle(String name, Map params);
}
