/*
 * Handler that takes a JsContext and an argument list and returns an untyped result.
 */
package app.ui;

import java.util.List;

public interface ArgsHandler {
    Object handle(JsContext ctx, List<?> args);
}
