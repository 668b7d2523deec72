/*
 * Supplies bridge handler classes: the extra API provider's list when its switch is on, otherwise
 * a shared empty list.
 */
package app.ui;

import java.util.List;

public final class AnoleClassRegistry implements HandlerClassProvider {

    @Override
    public final List<Class<? extends BaseBridgeMethod<?, ?>>> getHandlerClasses() {
        // The switch value is cast to Boolean and unboxed, so a null value throws
        // NullPointerException.
        if ((Boolean) AdSparkExtraApiSwitch.value.getValue()) {
            return AdSparkExtraApiProvider.getBridgeClasses();
        }
        return EmptyListHolder.INSTANCE;
    }
}
