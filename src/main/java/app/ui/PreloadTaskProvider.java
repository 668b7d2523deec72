/*
 * Offers CarouselBridgeMethod as its single bridge handler class.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class PreloadTaskProvider implements HandlerClassProvider {
    @Override
    public final List<Class<? extends BaseBridgeMethod6<?, ?>>> getHandlerClasses() {
        return Collections.singletonList(CarouselBridgeMethod.class);
    }
}
