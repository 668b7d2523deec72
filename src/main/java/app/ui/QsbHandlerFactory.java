/*
 * Wraps a referenced PreviewProgressHolder in a new QsbShowCallback, and a null or cleared
 * reference passes a null holder.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

/**
 * 显示回调工厂
 */
public final class QsbHandlerFactory extends FunctionReference2 implements Function1 {
    public QsbHandlerFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Reference<PreviewProgressHolder> ref = (Reference<PreviewProgressHolder>) obj;
        PreviewProgressHolder holder = ref != null ? ref.get() : null;
        return new QsbShowCallback(holder);
    }
}
