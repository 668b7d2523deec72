/*
 * Maps a pair of written file content and realtime caption result to a success boolean. Empty
 * content is reported as a CAPTION_FILE_WRITE_FAILURE client error and yields false; otherwise the
 * content and result are stored through CaptionTranslationRepo and the call yields true. The
 * constructor captures the Aweme, listeners, file path and start time used on both paths.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.translation.model.PerfMetric;
import com.ss.android.ugc.aweme.translation.model.RealtimeCaptionsTranslationResult;

import kotlin.Pair;

public final class RealtimeCaptionCallback<T, R> implements ResultMapper {

    public RealtimeCaptionCallback(
            Aweme aweme,
            TranslationListener translationListener,
            TranslationPrefetchListener prefetchTracker,
            String str,
            long startMs) {
        this.aweme = aweme;
        this.listener = translationListener;
        this.prefetchListener = prefetchTracker;
        this.filePath = str;
        this.startTimeMs = startMs;
    }

    @Override
    public final Object apply(Object obj) {
        // Unchecked casts: obj must be a Pair of a String and a RealtimeCaptionsTranslationResult,
        // or a ClassCastException is thrown; a null first element throws NullPointerException at
        // the length check.
        Pair pair = (Pair) obj;
        String fileContent = (String) pair.getFirst();
        RealtimeCaptionsTranslationResult result = (RealtimeCaptionsTranslationResult) pair.getSecond();
        
        // An empty string, whose length is 0, counts as failure; any text of length 1 or more is
        // stored.
        boolean success = fileContent.length() != 0;
        
        if (!success) {
            PerfMetric carriedMetrics = result.perfMetrics;
            // The item type is OFFLINE_CAPTIONS when AwemeLanguageUtils finds a language for the
            // Aweme, otherwise RT_CAPTIONS, which also covers a null Aweme; each perf value is
            // null when the result carries no metrics.
            TranslationManager.reportRequestError(
                    this.aweme != null && AwemeLanguageUtils.findLanguage(this.aweme) != null
                            ? TranslationItemType.OFFLINE_CAPTIONS
                            : TranslationItemType.RT_CAPTIONS,
                    this.listener,
                    "CAPTION_FILE_WRITE_FAILURE",
                    ErrorType11.CLIENT_ERROR,
                    this.prefetchListener,
                    carriedMetrics != null ? carriedMetrics.getServerCacheType() : null,
                    carriedMetrics != null ? carriedMetrics.getServerTransTime() : null,
                    carriedMetrics != null ? carriedMetrics.getAiLabTransTime() : null,
                    result.variant);
            // The failure is also recorded against the item id and file path, but only when an
            // Aweme is present.
            if (this.aweme != null) {
                CaptionTranslationRepo.reportNetworkFailure(this.aweme.getAid(), this.filePath);
            }
            return false;
        }
        
        // Passes the parsed result along with false, so the repo receives the metrics that came
        // with this response.
        CaptionTranslationRepo.INSTANCE.storeRealtimeResult(
                this.aweme,
                this.startTimeMs,
                this.filePath,
                fileContent,
                this.prefetchListener,
                this.listener,
                result,
                false);
        
        return true;
    }

    public final Aweme aweme;
    public final TranslationListener listener;
    public final TranslationPrefetchListener prefetchListener;
    public final String filePath;
    public final long startTimeMs;
}
