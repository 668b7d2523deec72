/*
 * Resumes a suspended category fetch from a panel-info listener and writes the outcome into a
 * caller-supplied map under "category_error_msg". A failure stores "code:msg:exception" there and
 * resumes with a failure carrying the same text. A null model records a message and resumes with
 * an empty list, and success resumes with the category list. The map is written before the
 * continuation resumes, so the entry is already set by then.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 面板信息回调
 */
public final class PanelInfoCallback implements IFetchPanelInfoListener {
    /**
     * The caller owns this map; this callback writes only one key and overwrites it on each call.
     */
    public final Map<String, String> errorMessages;
    public final ContinuationHandle<List<? extends EffectCategoryModel>> continuation;

    public PanelInfoCallback(Map map, CancellableContinuation1 continuation) {
        this.errorMessages = map;
        this.continuation = continuation;
    }

    @Override public void onFail(ExceptionResult exceptionResult) {
        // With a null result every part appends as "null", giving "null:null:null"; e.g. code 500,
        // msg "err" and an IOException without a message give "500:err:java.io.IOException".
        this.errorMessages.put("category_error_msg", StringBuilderUtils.toStringSafe(StringBuilderUtils.newBuilder()
                .append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null)
                .append(':')
                .append(exceptionResult != null ? exceptionResult.getMsg() : null)
                .append(':')
                .append(exceptionResult != null ? exceptionResult.getException() : null)));
                
        ContinuationHandle cont = this.continuation;
        // The text is built a second time rather than reused, so the map entry and the exception
        // message match only because both builders append the same parts.
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null)
                .append(':')
                .append(exceptionResult != null ? exceptionResult.getMsg() : null)
                .append(':')
                .append(exceptionResult != null ? exceptionResult.getException() : null);
                
        RuntimeException error = new RuntimeException(StringBuilderUtils.toStringSafe(sb));
        ResultFailure failure = new ResultFailure(error);
        ResultBox.constructor_impl(failure);
        cont.resumeWith(failure);
    }

    @Override public void onSuccess(Object object) {
        PanelInfoModel panelInfoModel = (PanelInfoModel) object;
        if (panelInfoModel == null) {
            this.errorMessages.put("category_error_msg", "fetchCategoryInfos response is null");
            
            ContinuationHandle cont = this.continuation;
            ArrayList empty = new ArrayList();
            ResultBox.constructor_impl(empty);
            cont.resumeWith(empty);
        } else {
            // Overwrites any earlier failure message with an empty string instead of removing the
            // key.
            this.errorMessages.put("category_error_msg", "");
            
            ContinuationHandle cont = this.continuation;
            // The category list is passed on without a null check.
            List<EffectCategoryModel> categories = panelInfoModel.getCategoryList();
            ResultBox.constructor_impl(categories);
            cont.resumeWith(categories);
        }
    }
}
