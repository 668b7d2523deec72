package app.ui;

import kotlin.Lazy;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

public final class ImHostApiHolder {
    public static final ImHostApiHolder INSTANCE = new ImHostApiHolder();
    /**
     * getImHostApi reads through this value. ImHostApiProvider does the lookup.
     */
    public static final Lazy<IMHostApi> lazyImHostApi = LazyFactory2.createLazy(new ImHostApiProvider());

    public static IMHostApi getImHostApi() {
        return lazyImHostApi.getValue();
    }
}
