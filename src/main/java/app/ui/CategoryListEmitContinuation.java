/*
 * Saves the state of a suspended category-list emit step and, on resumption, re-enters
 * TemplateCategoryCollector.fetchCategoriesFlow with itself as the continuation, wrapped in a
 * named trace section.
 */
package app.ui;

import Y.TemplateCategoryCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCategoryFetcher$fetchCategoryList$1$1", f = "TemplateTabCategoryFetcher.kt", l = {705}, m = "emit")
public final class CategoryListEmitContinuation extends SuspendContinuationImpl {
    public FetchCategoriesResult L$0;
    public FetchLock L$1;
    public CategoryFetchOwner L$2;
    public CategoryFetchState L$3;
    public CategoryRequest L$4;
    public Object result;
    public int label;
    public final TemplateCategoryCollector fetcher;
    public CategoryListEmitContinuation(TemplateCategoryCollector templateCategoryCollector, Continuation continuation) {
        super(continuation);
        this.fetcher = templateCategoryCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateTabCategoryFetcher@9acf.fetchCategoryList$1$1$emit$1");
        this.result = result;
        // Setting the sign bit of label marks the continuation as being resumed, so the callee
        // continues from its saved step rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object dataSourceFlow = this.fetcher.fetchCategoriesFlow(null, this);
        TraceLogger.end("TemplateTabCategoryFetcher@9acf.fetchCategoryList$1$1$emit$1");
        // The callee's return value is passed back unchanged.
        return dataSourceFlow;
    }
}
