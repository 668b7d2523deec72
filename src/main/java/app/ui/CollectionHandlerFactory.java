/*
 * One-argument factory that ignores its argument and returns a new CollectionEventHandler on every
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * 收藏回调工厂
 */
public final class CollectionHandlerFactory extends FunctionReference2 implements Function1 {
    public CollectionHandlerFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return new CollectionEventHandler();
    }
}
