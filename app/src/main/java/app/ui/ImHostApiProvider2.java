/*
 * A zero-argument function that looks up the IM host API and returns its getImStats() value, or
 * null when no host API is available. ActivityStatusInitializer uses it as the lazy source of the
 * privacy settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImHostApiProvider2 extends Lambda implements Function0 {
    public ImHostApiProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMHostApi.instance.getClass();
        IMHostApi api = ImHostApiHolder.getImHostApi();
        if (api != null) {
            return api.getImStats();
        }
        return null;
    }
}
