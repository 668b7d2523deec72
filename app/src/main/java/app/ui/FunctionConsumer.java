package app.ui;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 与 Java Consumer 的适配器：
 * accept 被调用时，把参数转交给保存的 Function1。
 */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        // The Function1 result is discarded. The argument is passed unchecked because of raw
        // types.
        this.function.invoke(obj);
    }
}
