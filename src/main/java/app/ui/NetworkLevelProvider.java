/*
 * Zero-argument function that returns the network quality level from the IM host API as an
 * Integer, or 0 when no host API is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

import kotlin.jvm.functions.Function0;

public final class NetworkLevelProvider extends Lambda implements Function0 {
    public NetworkLevelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMHostApi.instance.getClass();
        // 0 is the fallback level when the host API lookup returns null.
        int i = 0;
        IMHostApi imHostApi = ChatHostApiProvider.getImHostApi();
        if (imHostApi != null) {
            i = imHostApi.getNqeNetworkLevel();
        }
        return Integer.valueOf(i);
    }
}
