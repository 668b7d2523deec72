/*
 * IAwemeFetchManager that resolves a delegate once, at construction, and forwards each of its five
 * methods to it with the same arguments. Construction throws IllegalArgumentException when
 * FetchManagerHolder returns null. INSTANCE is built during class initialization, so that failure
 * shows up the first time the class is initialized.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.service.IAwemeFetchManager;

import java.util.List;

import X._03DZ;
import X._03KS;
import X._0nCc;

@ServiceImpl
public final class AwemeFetchManagerProxy implements IAwemeFetchManager {
    public static final AwemeFetchManagerProxy INSTANCE = new AwemeFetchManagerProxy();
    public final IAwemeFetchManager delegate;

    public AwemeFetchManagerProxy() {
        IAwemeFetchManager.Companion.getClass();
        IAwemeFetchManager awemeFetchManager = FetchManagerHolder.getFetchManager();
        if (awemeFetchManager == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        // The delegate is final and read once, so a different manager placed in the holder later
        // is not picked up by this proxy.
        delegate = awemeFetchManager;
    }

    @Override
    public final AwemeFetchItem getFetchItem(String awemeId) {
        return delegate.getFetchItem(awemeId);
    }

    @Override
    public final _03DZ<AwemeFetchState> observeFetchState(String awemeId) {
        return delegate.observeFetchState(awemeId);
    }

    @Override
    public final UrlModel getUrlModel(String awemeId) {
        return delegate.getUrlModel(awemeId);
    }

    @Override
    public final boolean hasAweme(String awemeId) {
        return delegate.hasAweme(awemeId);
    }

    @Override
    public final Object fetchAwemes(List<String> awemeIds, boolean fetchVideo, _0nCc dispatcher, _03KS<? super AwemeFetchResult> continuation) {
        return delegate.fetchAwemes(awemeIds, fetchVideo, dispatcher, continuation);
    }
}
