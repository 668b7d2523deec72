/*
 * Supplies the IMHostApi implementation as a no-argument Kotlin function. Its invoke looks the
 * implementation up through pluggableSpiForReal, and ImHostApiHolder wraps it in a lazy value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

import kotlin.jvm.functions.Function0;

public final class ImHostApiProvider extends Lambda implements Function0 {
    public ImHostApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
    }
}
