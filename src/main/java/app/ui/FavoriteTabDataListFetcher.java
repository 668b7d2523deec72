/*
 * Turns a FetchTemplatesResult for the favorite tab into listener callbacks for one page of
 * templates. create copies the captured fields into a fresh instance, and invoke builds that
 * instance and runs invokeSuspend at once. invokeSuspend passes each stage of the response to
 * TemplateListLoader.notifyListener, returns quietly when the response, its assets, its extra or
 * its error data is null, and otherwise calls exactly one of listener.onSuccess or
 * listener.onError, chosen by the param's refresh and loadMore flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.favorite.TemplateFavoriteServiceKt$fetchTemplateTabFavoriteDataList$2", f = "TemplateFavoriteService.kt", l = {}, m = "invokeSuspend")
public final class FavoriteTabDataListFetcher extends SuspendLambda implements Function2 {
    public final FetchTemplatesResult response;
    public final TemplateCategoryData categoryData;
    public final int count;
    public final TemplateTabFetchTemplateParam param;
    public final CompositeTemplateListener<MixAsset2, TemplateErrorInfo, TemplateTabFetchTemplateResultExtra> listener;
    public final int offset;
    public FavoriteTabDataListFetcher(FetchTemplatesResult response, TemplateTabFetchTemplateParam param, CompositeTemplateListener<MixAsset2, TemplateErrorInfo, TemplateTabFetchTemplateResultExtra> listener, TemplateCategoryData categoryData, int i, int i2, Continuation<? super FavoriteTabDataListFetcher> continuation) {
        // The 2 matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.response = response;
        this.param = param;
        this.listener = listener;
        this.categoryData = categoryData;
        this.offset = i;
        this.count = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation<Unit>) new FavoriteTabDataListFetcher(this.response, this.param, this.listener, this.categoryData, this.offset, this.count, (Continuation<? super FavoriteTabDataListFetcher>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // Each call runs a new instance with Unit as its starting result, so no per-run state
        // carries over between calls.
        return ((ContinuationImpl) create(scope, (Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteDataList$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Runs before any listener call, so if it throws, no listener is notified.
        ResultUtils.throwOnFailure(result);
        TemplateListLoader.notifyListener(this.listener, this.offset, this.count, this.categoryData, this.param, this.response);
        // Every early return closes the trace section with the same label first, keeping begin and
        // end paired.
        if (this.response == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteDataList$2");
            return unit;
        }
        // Any status other than SUCCESS goes to the error branch and uses errorData.
        if (this.response.status == FetchStatus4.SUCCESS) {
            TemplateListLoader.notifyListener(this.listener, this.offset, this.count, this.categoryData, this.param, this.response.assets);
            List list = this.response.assets;
            if (list == null) {
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteDataList$2");
                return unit2;
            }
            List list2 = list;
            TemplateListLoader.notifyListener(this.listener, this.offset, this.count, this.categoryData, this.param, this.response.extra);
            TemplateTabFetchTemplateResultExtra templateTabFetchTemplateResultExtra = this.response.extra;
            if (templateTabFetchTemplateResultExtra == null) {
                Unit unit3 = Unit.INSTANCE;
                TraceLogger.end("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteDataList$2");
                return unit3;
            }
            TemplateTabFetchTemplateResultExtra templateTabFetchTemplateResultExtra2 = templateTabFetchTemplateResultExtra;
            boolean hasMore = templateTabFetchTemplateResultExtra2.hasMore;
            // Refresh is tested before loadMore here, but the error branch tests loadMore first;
            // with both set, a success takes the refresh path while a failure is typed
            // LOAD_MORE_TEMPLATES_ERROR.
            if (this.param.refresh) {
                if (AssetListUtilsKt.startsWith(list2, this.param.curTemplateList)) {
                    // A refresh matching the shown list becomes a REFRESH_SAME error with code
                    // 10003, empty message, the captured category, param.preload and null logId.
                    this.listener.onError(new TemplateErrorInfo(ErrorType6.REFRESH_SAME, 10003, "", this.categoryData, this.param.preload, null));
                } else {
                    this.listener.onSuccess(TemplateTabFetchTemplateResultExtra.copy(templateTabFetchTemplateResultExtra2, hasMore, false), list2);
                }
            } else if (this.param.loadMore) {
                // Load-more passes only ListUtils17.subtract of the new and current lists, and the
                // extra copy gets true.
                this.listener.onSuccess(TemplateTabFetchTemplateResultExtra.copy(templateTabFetchTemplateResultExtra2, hasMore, true), ListUtils17.subtract(list2, this.param.curTemplateList));
            } else {
                this.listener.onSuccess(TemplateTabFetchTemplateResultExtra.copy(templateTabFetchTemplateResultExtra2, hasMore, false), list2);
            }
        } else {
            TemplateListLoader.notifyListener(this.listener, this.offset, this.count, this.categoryData, this.param, this.response.errorData);
            TemplateErrorInfo templateErrorInfo = this.response.errorData;
            if (templateErrorInfo == null) {
                Unit unit4 = Unit.INSTANCE;
                TraceLogger.end("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteDataList$2");
                return unit4;
            }
            // Example: refresh true and loadMore false gives REFRESH_TEMPLATES_ERROR; code,
            // message, categoryData, preload and logId come from the response's error, not from
            // this instance's fields.
            this.listener.onError(new TemplateErrorInfo(this.param.loadMore ? ErrorType6.LOAD_MORE_TEMPLATES_ERROR : this.param.refresh ? ErrorType6.REFRESH_TEMPLATES_ERROR : ErrorType6.FETCH_TEMPLATE_ERROR, templateErrorInfo.code, templateErrorInfo.message, templateErrorInfo.categoryData, templateErrorInfo.preload, templateErrorInfo.logId));
        }
        Unit unit5 = Unit.INSTANCE;
        TraceLogger.end("TemplateFavoriteServiceKt@c1e0.fetchTemplateTabFavoriteDataList$2");
        return unit5;
    }
}
