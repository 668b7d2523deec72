/*
 * A Runnable that walks the provider's media parsers and, for each key, submits to the provider's
 * release executor a task built from the provider, that key and 5. A throwable is swallowed if
 * ExceptionFilter allows it and rethrown otherwise. The trace section is ended on the normal path
 * and on the swallowed path.
 */
package app.ui;

import Y.ARunnableS10S1100000_7;

import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProviderReleaseTask implements Runnable {
    public final VEMediaParserProviderV2 provider;

    public ProviderReleaseTask(VEMediaParserProviderV2 provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VEMediaParserProviderV2@d09d.releaseProvider$1");
        try {
            VEMediaParserProviderV2 parserProvider = provider;
            // release every registered parser on the provider's executor
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) parserProvider.mediaParsers).entrySet()) {
                String key = (String) entry.getKey();
                parserProvider.releaseExecutor.execute(new ARunnableS10S1100000_7(parserProvider, key, 5));
            }
        } catch (Throwable th) {
            // A swallowed throwable returns early, so the keys not yet reached get no task.
            if (ExceptionFilter.shouldSwallow(th)) {
                TraceLogger.end("VEMediaParserProviderV2@d09d.releaseProvider$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("VEMediaParserProviderV2@d09d.releaseProvider$1");
    }
}
