/*
 * Holds a lazily created IMHostApi. The first getImHostApi call runs ImHostApiProvider, and later
 * calls return the value stored by the Kotlin lazy.
 */
package app.ui;

import kotlin.Lazy;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;
import kotlin.LazyKt;

public final class ImHostApiHolder {
    public static final ImHostApiHolder INSTANCE = new ImHostApiHolder();
    public static final Lazy<IMHostApi> lazyImHostApi = LazyKt.lazy(new ImHostApiProvider());

    public static IMHostApi getImHostApi() {
        return lazyImHostApi.getValue();
    }
}
