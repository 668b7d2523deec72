/*
 * Suspend lambda that decides whether a template category may be preloaded and returns the answer
 * as a Boolean. create copies the three captured values into a fresh instance, and invoke builds
 * that instance and runs invokeSuspend at once with Unit. invokeSuspend has no suspension point.
 * It rethrows a failed result, asks the fetcher for the category's templates, and returns false
 * only when templates exist and a category result is already stored.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendTask;

@ContinuationMetadata(
    c = "com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCategoryFetcher$canPreload$2",
    f = "TemplateTabCategoryFetcher.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CanPreloadContinuation
    extends SuspendLambdaBase
    implements Function2 {
    public final TemplateCategoryFetcher fetcher;
    public final String categoryId;
    public final TemplateTabFetchCategoryParam categoryParam;

    public CanPreloadContinuation(
        TemplateCategoryFetcher fetcher,
        String categoryId,
        TemplateTabFetchCategoryParam categoryParam,
        CoroutineContinuation<? super CanPreloadContinuation> continuation
    ) {
        // Arity 2 matches Function2; the completion continuation goes to the base class.
        super(2, (CoroutineContinuation) continuation);
        this.fetcher = fetcher;
        this.categoryId = categoryId;
        this.categoryParam = categoryParam;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CanPreloadContinuation(
            this.fetcher,
            this.categoryId,
            this.categoryParam,
            (CoroutineContinuation) continuation
        );
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SuspendTask) (Object) create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List<AssetItem> list;
        // Each of the three return paths below ends this trace section before returning.
        TraceSection.begin("TemplateTabCategoryFetcher@9acf.canPreload$2");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // A failed result passed in rethrows its exception here, before any lookup.
        ResultUtils.throwOnFailure(result);
        list = this.fetcher.getTemplates(this.categoryId, this.categoryParam, false);
        // A null or empty list means nothing is loaded, so the answer is true without checking the
        // category result.
        if (list != null && !list.isEmpty()) {
            // Example: a list of 3 items and a null category result give true; the same list with
            // a stored result gives false.
            if (this.fetcher.getCategoryResult(this.categoryParam) == null) {
                Boolean canPreload = true;
                TraceSection.end("TemplateTabCategoryFetcher@9acf.canPreload$2");
                return canPreload;
            }
            Boolean canPreload = false;
            TraceSection.end("TemplateTabCategoryFetcher@9acf.canPreload$2");
            return canPreload;
        }
        Boolean canPreload = true;
        TraceSection.end("TemplateTabCategoryFetcher@9acf.canPreload$2");
        return canPreload;
    }
}
