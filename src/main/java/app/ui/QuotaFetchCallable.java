/*
 * Shared stateless Callable that calls getQuotas on the AIGCAvatarServiceImpl singleton inside a
 * trace section and returns the resulting quota list unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AIGCAvatarServiceImpl;
import com.ss.android.ugc.aweme.aigc.AIGCQuota;

import java.util.List;
import java.util.concurrent.Callable;

public final class QuotaFetchCallable<V> implements Callable {
    public static final QuotaFetchCallable INSTANCE = new QuotaFetchCallable();

    public QuotaFetchCallable() {
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ProfileAigcAvatarViewModel@7228.getQuota$1");
        List<AIGCQuota> obj = AIGCAvatarServiceImpl.getInstance().getQuotas();
        TraceLogger.end("ProfileAigcAvatarViewModel@7228.getQuota$1");
        return obj;
    }
}
