/*
 * Function that ignores its argument and returns a new exposure handler on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PoiExposureHandlerProvider extends LambdaBase implements Function1<Object, PoiExposureHandler> {

    @Override
    public final PoiExposureHandler invoke(Object param) {
        return new PoiExposureHandler();
    }

    public PoiExposureHandlerProvider() {
        super(1);
    }
}
