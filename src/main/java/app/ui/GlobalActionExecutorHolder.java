/*
 * Holds a shared DeferredValue2 of IGlobalActionExecutor, created by LazyFactory2.create from a
 * GlobalActionExecutorProvider that performs the lookup.
 */
package app.ui;

import com.bytedance.ies.im.core.api.service.IGlobalActionExecutor;

public final class GlobalActionExecutorHolder {

    public static final GlobalActionExecutorHolder INSTANCE = new GlobalActionExecutorHolder();
    public static final DeferredValue2<IGlobalActionExecutor> executor = LazyFactory2.create(new GlobalActionExecutorProvider());
}
