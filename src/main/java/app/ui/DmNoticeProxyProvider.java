/*
 * Kotlin Function0 that returns the result of DmNoticeProxyImpl.createProxy() each time invoke is
 * called, so it creates a new proxy per call.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.DmNoticeProxyImpl;

import kotlin.jvm.functions.Function0;

public final class DmNoticeProxyProvider extends LambdaBase implements Function0 {

    public DmNoticeProxyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DmNoticeProxyImpl.createProxy();
    }

}
