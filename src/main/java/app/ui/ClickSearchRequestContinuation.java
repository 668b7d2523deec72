/*
 * Coroutine step run with a click-search response: it logs elapsed time, the card index and the
 * number of returned words, records an end-of-request event, then wraps the response in a new
 * ClickSearchState and hands it to onState. create copies every captured value into a new instance
 * on the given continuation, and invoke runs that instance's invokeSuspend once with Unit. The
 * body has no suspension point and always returns Unit after closing its trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.EcClickSearchResponse;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.EcClickSearchWord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.general.clicksearch.network.EcClickSearchApiHelper$sendRequest$2$1$1", f = "EcClickSearchApiHelper.kt", l = {}, m = "invokeSuspend")
public final class ClickSearchRequestContinuation extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // Index of the card the request was made for; it appears in the log line and in the state.
    public final int cardIndex;
    public final String groupId;
    public final Function1<ClickSearchState, Unit> onState;
    public final String productId;
    // Its word list is only counted for logging; the whole response goes into the state.
    public final EcClickSearchResponse response;
    public final String searchId;
    public final ClickSearchCardType sourceType;

    public ClickSearchRequestContinuation(int cardIndex, EcClickSearchResponse response, ClickSearchCardType sourceType, String searchId, String groupId, String productId, Function1<? super ClickSearchState, Unit> onState, Continuation<? super ClickSearchRequestContinuation> continuation) {
        // The arity of 2 matches Function2: the context holder plus the continuation.
        super(2, (Continuation) continuation);
        this.cardIndex = cardIndex;
        this.response = response;
        this.sourceType = sourceType;
        this.searchId = searchId;
        this.groupId = groupId;
        this.productId = productId;
        this.onState = (Function1<ClickSearchState, Unit>) onState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Every captured value is copied, so each run sees the same response and callback on a new
        // continuation.
        return (Continuation<Unit>) (Continuation) new ClickSearchRequestContinuation(this.cardIndex, this.response, this.sourceType, this.searchId, this.groupId, this.productId, this.onState, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        // The holder argument is ignored by create; Unit is the resume value.
        return ((SuspendableContinuation) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcClickSearchApiHelper@6a3d.sendRequest$2$1$1");
        // The returned marker is unused because nothing here suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before anything is logged, recorded or delivered.
        ResultUtils.throwOnFailure(obj);
        // With card index 3 and four words, the message reads "request consume in <elapsed>,
        // cardIndex #3, words: 4".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("request consume in ");
        newBuilder.append(ViewUtils5.elapsedMillis());
        newBuilder.append(", cardIndex #");
        newBuilder.append(this.cardIndex);
        newBuilder.append(", words: ");
        List<EcClickSearchWord> wordsList = this.response.wordsList;
        // A null word list makes the Object append write the text "null" instead of a count.
        StringBuilderUtils.log(newBuilder.append(wordsList != null ? BoxingUtils.boxInt(wordsList.size()) : null));
        SearchServiceLocator.getService().recordEvent(this.sourceType, this.searchId, "request", "end request", Boolean.TRUE);
        // Wrapping the response in a ClickSearchValueBox marks it present; the other optional
        // slots stay null, and the trailing 0 and 1920 are passed as they stand.
        ClickSearchState clickSearchState = new ClickSearchState(this.sourceType, this.groupId, this.searchId, this.cardIndex, this.productId, null, new ClickSearchValueBox(this.response), null, null, 0, 1920);
        Function1<ClickSearchState, Unit> function1 = this.onState;
        // The state reaches the caller only through this callback; invokeSuspend returns just
        // Unit.
        function1.invoke(clickSearchState);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcClickSearchApiHelper@6a3d.sendRequest$2$1$1");
        return unit;
    }
}
