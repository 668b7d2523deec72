/*
 * Function0 that, each time it is invoked, builds the OkHttp service implementation by reflection
 * through ImplLoader, yielding null on failure.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OkHttpServiceLoader extends LambdaBase implements Function0<Object> {
    public OkHttpServiceLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ImplLoader.createImpl("com.bytedance.helios.network.okhttp.impl.OkHttpServiceImpl");
    }
}
