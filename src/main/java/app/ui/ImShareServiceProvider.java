/*
 * Zero-argument function that returns the share service from ShareServiceProvider2;
 * ShareTouchGuard wraps it in a lazy value so the lookup runs on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi;

import kotlin.jvm.functions.Function0;

public final class ImShareServiceProvider extends Lambda implements Function0 {
    public ImShareServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMSharePanelApi.Companion.getClass();
        return ShareServiceProvider2.getInstance().getShareService();
    }
}
