/*
 * Continuation that runs after a click-search fetch task completes. On success it reads the
 * ClickSearchResponse and builds a log line with the word count. If a response arrived and the
 * isActive callback still returns true, it posts a new ClickSearchState to the dispatcher's live
 * data. A trace section is opened on entry and closed just before Unit is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.ClickSearchResponse;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.ClickSearchWord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickSearchFetchTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final int awemeId;
    public final Function0<Boolean> isActive;
    public final ClickSearchDispatcher dispatcher;
    public final ClickSearchCardType cardType;
    public final String query;
    public final String srcId;
    public final ClickSearchExtra clickInfo;

    public ClickSearchFetchTask(int awemeId, Function0<Boolean> isActive, ClickSearchDispatcher dispatcher, ClickSearchCardType cardType, String query, String srcId, ClickSearchExtra clickInfo) {
        this.awemeId = awemeId;
        this.isActive = isActive;
        this.dispatcher = dispatcher;
        this.cardType = cardType;
        this.query = query;
        this.srcId = srcId;
        this.clickInfo = clickInfo;
    }

    @Override
    public final Object then(DeferredTask task) {
        String traceSection = "ClickSearchDataExecutor@5384.fetchData$2";
        TraceLogger.begin(traceSection);
        // A failed task skips straight to closing the trace and returns Unit without posting
        // anything.
        if (task.isSuccessful()) {
            ClickSearchResponse result = (ClickSearchResponse) task.getResult();
            StringBuilder builder = StringBuilderUtils.newBuilder().append("Fetch completed for Aweme #").append(this.awemeId).append(", words: ");
            List<ClickSearchWord> wordsList;
            Integer wordCount;
            // The count stays null when either the response or its word list is null, so the text
            // shows "null" rather than 0.
            if (result != null && (wordsList = result.wordsList) != null) {
                wordCount = wordsList.size();
            } else {
                wordCount = null;
            }
            StringBuilderUtils.build(builder.append(wordCount));
            // isActive is checked only after the fetch finishes, so results for a card that is no
            // longer active are dropped.
            if (result != null && ((Boolean) this.isActive.invoke()).booleanValue()) {
                ClickSearchDispatcher clickSearchDispatcher = this.dispatcher;
                int awemeIndex = this.awemeId;
                // postValue lets this run off the main thread, with observers notified later on
                // the main thread. The category flag comes from clickInfo's category, or from null
                // when clickInfo is absent.
                clickSearchDispatcher.getStateLiveData().postValue(new ClickSearchState(this.cardType, this.query, this.srcId, awemeIndex, null, new ValueBox(result), null, null, this.clickInfo, CategoryRules.getCategoryFlag(this.clickInfo != null ? this.clickInfo.category : null), 384));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(traceSection);
        return unit;
    }
}
