/*
 * Saves the state of a suspended favorite data list fetch, including offset and count, and on
 * resumption re-enters TemplateListLoader.fetchTemplateList with itself as the continuation inside
 * a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.favorite.TemplateFavoriteServiceKt", f = "TemplateFavoriteService.kt", l = {165, 191}, m = "fetchTemplateTabFavoriteDataList")
public final class FavoriteDataListContinuation extends SuspendContinuationImpl {
    public TemplateCategoryData L$0;
    public TemplateTabFetchTemplateParam L$1;
    public CompositeTemplateListener L$2;
    public int offset;
    public int count;
    public Object result;
    public int label;
    public FavoriteDataListContinuation(Continuation<? super FavoriteDataListContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteDataList$1");
        this.result = result;
        // The sign bit of label marks the continuation as resumed, so the callee picks up at its
        // saved step instead of starting again.
        this.label |= Integer.MIN_VALUE;
        Object templateListService = TemplateListLoader.fetchTemplateList(null, null, null, 0, 0, null, null, this);
        TraceLogger.end("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteDataList$1");
        return templateListService;
    }
}
