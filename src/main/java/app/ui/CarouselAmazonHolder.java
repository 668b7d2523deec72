/*
 * Holds one shared three-argument handler. The CarouselAmazonFunction singleton is checked for
 * arity 3 and then cast to the flow-emitter callback type once, when the class loads.
 */
package app.ui;

import kotlin.Unit;

public final class CarouselAmazonHolder {
    public static final ThreeArgCallback<FlowEmitter<Object>, Object, CoroutineContinuation<? super Unit>, Object> carouselHandler;

    static {
        CarouselAmazonFunction function = CarouselAmazonFunction.INSTANCE;
        FunctionTypeChecks.checkArity(3, function);
        carouselHandler = (ThreeArgCallback<FlowEmitter<Object>, Object, CoroutineContinuation<? super Unit>, Object>) (ThreeArgCallback) function;
    }
}
