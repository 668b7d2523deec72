/*
 * Shared stateless Callable that fetches the avatar quota list from the AIGCAvatarServiceImpl
 * singleton. It wraps the fetch in a named trace section and returns the list unchanged to whoever
 * runs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AIGCAvatarServiceImpl;
import com.ss.android.ugc.aweme.aigc.AIGCQuota;

import java.util.List;
import java.util.concurrent.Callable;

public final class IntroQuotaFetchCallable<V> implements Callable {
    public static final IntroQuotaFetchCallable INSTANCE = new IntroQuotaFetchCallable();

    public IntroQuotaFetchCallable() {
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ProfileAigcIntroFragmentV2@931b.onResume$1");
        List<AIGCQuota> obj = AIGCAvatarServiceImpl.getInstance().getQuotas();
        TraceLogger.end("ProfileAigcIntroFragmentV2@931b.onResume$1");
        return obj;
    }
}
