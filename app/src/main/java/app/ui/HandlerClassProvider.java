/*
 * Supplies a list of bridge method handler classes; GroupChatHandlerProvider returns four.
 */
package app.ui;

import java.util.List;

public interface HandlerClassProvider {
    List<Class<? extends BaseBridgeMethod<?, ?>>> getHandlerClasses();
}
