/*
 * Shared stateless Callable that fetches the avatar quota list from the AIGCAvatarServiceImpl
 * singleton. It brackets the fetch in a trace section and returns the list as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AIGCAvatarServiceImpl;
import com.ss.android.ugc.aweme.aigc.AIGCQuota;

import java.util.List;
import java.util.concurrent.Callable;

public final class ProgressQuotaFetchCallable<V> implements Callable {
    public static final ProgressQuotaFetchCallable INSTANCE = new ProgressQuotaFetchCallable();

    public ProgressQuotaFetchCallable() {
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ProfileAigcProgressAssem@18e8.getQuota$1");
        List<AIGCQuota> obj = AIGCAvatarServiceImpl.getInstance().getQuotas();
        TraceLogger.end("ProfileAigcProgressAssem@18e8.getQuota$1");
        return obj;
    }
}
