/*
 * Receives loaded FilteredKeywords and passes its list and count to the registered callback if one
 * is set. It then caches the object in ChooseReasonCallbacks for later readers, with trace markers
 * bracketing the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.dislike.FilteredKeywords;

import kotlin.jvm.functions.Function2;

public final class FilterWordsLoadedConsumer<T> implements Consumer2 {
    public static final FilterWordsLoadedConsumer INSTANCE = new FilterWordsLoadedConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ChooseReasonAPI@c47a.queryFilterWords$disable$1");
        FilteredKeywords filteredKeywords2 = (FilteredKeywords) obj;
        Function2 function2 = ChooseReasonCallbacks.onFilterWords;
        if (function2 != null) {
            function2.invoke(filteredKeywords2.getList(), Integer.valueOf(filteredKeywords2.getCounts()));
        }
        // The keywords are cached even when no callback is registered.
        ChooseReasonCallbacks.cachedKeywords = filteredKeywords2;
        TraceLogger.end("ChooseReasonAPI@c47a.queryFilterWords$disable$1");
    }
}
