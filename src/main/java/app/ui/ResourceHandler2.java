/*
 * Contract shared by fetchers and processors: handle takes an untyped job and callback, and the
 * other methods report callback mode, asynchrony, name and cacheability.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 资源处理链中的处理单元：接收 Input，处理后以 Output 回调
public interface ResourceHandler2<Input, Output> {
    void handle(Function1 callback, Object resourceJob);

    CallbackMode getCallbackMode();

    boolean isAsync();

    String getName();

    boolean isCacheable();
}
