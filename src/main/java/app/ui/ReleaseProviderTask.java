/*
 * A Runnable that releases every VEMediaParser the provider has cached. It walks the keys of the
 * provider's parserMap and calls releaseParser for each path. Trace markers bracket the loop. A
 * throwable the filter suppresses ends the trace quietly, while any other is rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl;
import com.ss.android.vesdk.VEMediaParser;

import java.util.Map;

public final class ReleaseProviderTask implements Runnable {
    public final VEMediaParserFrameProviderImpl provider;

    @Override
    public final void run() {
        String str = "VEMediaParserFrameProviderImpl@276f.releaseProvider$1";
        TraceLogger.begin(str);
        try {
            VEMediaParserFrameProviderImpl vEMediaParserFrameProviderImpl = this.provider;
            for (Map.Entry<String, VEMediaParser> entry : vEMediaParserFrameProviderImpl.parserMap.entrySet()) {
                vEMediaParserFrameProviderImpl.releaseParser(entry.getKey());
            }
        } catch (Throwable th) {
            // A suppressed throwable also ends the loop, so paths after the failing one are not
            // released by this run.
            if (ExceptionFilter.shouldSuppress(th)) {
                TraceLogger.end(str);
                return;
            }
            throw th;
        }
        TraceLogger.end(str);
    }

    public ReleaseProviderTask(VEMediaParserFrameProviderImpl vEMediaParserFrameProviderImpl) {
        this.provider = vEMediaParserFrameProviderImpl;
    }
}
