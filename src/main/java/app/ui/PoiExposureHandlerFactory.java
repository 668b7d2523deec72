/*
 * Function that ignores its argument and returns a new exposure handler on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PoiExposureHandlerFactory extends LambdaBase implements Function1<Object, PoiExposureHandler> {

    @Override
    public final PoiExposureHandler invoke(Object param) {
        return new PoiExposureHandler();
    }

    public PoiExposureHandlerFactory() {
        super(1);
    }
}
