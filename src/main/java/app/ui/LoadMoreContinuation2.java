package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

import app.lynx.LynxContext;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.search.lynx.awemepool.SearchAwemePoolUltraProMax$createDualStreamModel$2$build$1$2$2$loadMore$2$1$2$2", f = "SearchAwemePoolUltraProMax.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreContinuation2 extends SuspendLambdaBase implements Function2 {
    public final Function1<Object, Unit> onLoaded;
    public final List<Aweme> awemes;
    public final LynxContext context;
    public final AwemePoolSection state;
    public final Map<String, String> params;

    public LoadMoreContinuation2(Function1<Object, Unit> function1, List<? extends Aweme> list, LynxContext lynxContext, AwemePoolSection awemePoolSection, Map<String, String> map, CoroutineContinuation<? super LoadMoreContinuation2> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.onLoaded = function1;
        this.awemes = (List<Aweme>) list;
        this.context = lynxContext;
        this.state = awemePoolSection;
        this.params = map;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LoadMoreContinuation2(this.onLoaded, this.awemes, this.context, this.state, this.params, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is passed to create but is not kept by the new instance; the body
        // always starts with Unit.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAwemePoolUltraProMax@5df8.createDualStreamModel$2$build$1$2$2$loadMore$2$1$2$2");
        // The returned marker is discarded, since this body never suspends.
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Runs before any side effect, so if it throws, nothing below has happened.
        ResultUtils.checkResult(obj);
        // onLoaded receives the same list whose items are tagged further down, after this call
        // returns.
        this.onLoaded.invoke(this.awemes);
        LynxContext lynxContext = this.context;
        Object tokenType;
        if (lynxContext != null) {
            tokenType = SessionStateStore.getValue(lynxContext, "*_search_lynx_context_token_type");
        } else {
            tokenType = null;
        }
        // A null context, an absent value and a non-string value all become the empty string
        // before the whitelist check.
        String str = tokenType instanceof String ? (String) tokenType : "";
        if (WhitelistChecker.contains2(str)) {
            AwemePool.putIds(this.state.awemeIds);
        }
        // Reporting depends only on this flag, independently of the token-type check above, so
        // either step can run without the other.
        if (FlagSetChecker.isFlagSet()) {
            SearchAwemeReporter.report(this.awemes, this.params, null);
        }
        List<Aweme> list = this.awemes;
        AwemePoolSection localParamAwemePoolSection = this.state;
        LynxContext localParamLynxContext = this.context;
        // Every item gets its tab identifier, context and section in this order, with the same two
        // false flags each time.
        for (Aweme aweme : list) {
            AwemePool.setTabIdentifier(aweme, localParamAwemePoolSection, false, false);
            AwemePool.bindContext(aweme, localParamLynxContext);
            AwemePool.attachSection(aweme, localParamAwemePoolSection);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAwemePoolUltraProMax@5df8.createDualStreamModel$2$build$1$2$2$loadMore$2$1$2$2");
        return unit;
    }
}
