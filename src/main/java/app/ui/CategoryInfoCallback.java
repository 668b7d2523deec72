/*
 * Bridges a panel-info fetch listener to a suspended coroutine: each callback resumes the stored
 * continuation once, with either the category list or a failure. On failure it also writes the
 * error code and a message onto the shared DataSpeechFetchAbility, and it tolerates a null
 * ExceptionResult by substituting placeholders. A null model on success is not an error and
 * resumes with an empty list.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类信息回调
 */
public final class CategoryInfoCallback implements IFetchPanelInfoListener {
    public final DataSpeechFetchAbility ability;
    /**
     * Receives the category list; it is stored as a generic handle, although the constructor takes
     * a CancellableContinuation1.
     */
    public final ContinuationHandle<List<? extends EffectCategoryModel>> continuation;

    public CategoryInfoCallback(DataSpeechFetchAbility dataSpeechFetchAbility, CancellableContinuation1 cancellableContinuation) {
        this.continuation = cancellableContinuation;
        this.ability = dataSpeechFetchAbility;
    }

    @Override public void onFail(ExceptionResult exceptionResult) {
        // The retryCount field receives the error code here, or -99999 when exceptionResult is
        // null.
        this.ability.retryCount = exceptionResult != null ? exceptionResult.getErrorCode() : -99999;
        this.ability.errorMessage = StringBuilderUtils.toStringSafe(StringBuilderUtils.newBuilder()
                .append("fetchCategoryInfos:")
                .append(exceptionResult != null ? exceptionResult.getMsg() : null));
                
        ContinuationHandle cont = this.continuation;
        // The exception text is "code:msg"; e.g. code 404 with msg "timeout" gives "404:timeout",
        // and a null result gives "null:null".
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null)
                .append(':')
                .append(exceptionResult != null ? exceptionResult.getMsg() : null);
                
        RuntimeException error = new RuntimeException(StringBuilderUtils.toStringSafe(sb));
        // The return value of constructor_impl is ignored; the ResultFailure object itself is what
        // resumeWith receives.
        ResultFailure failure = new ResultFailure(error);
        ResultBox.constructor_impl(failure);
        cont.resumeWith(failure);
    }

    @Override public void onSuccess(Object object) {
        PanelInfoModel panelInfoModel = (PanelInfoModel) object;
        if (panelInfoModel == null) {
            ContinuationHandle cont = this.continuation;
            ArrayList empty = new ArrayList();
            ResultBox.constructor_impl(empty);
            cont.resumeWith(empty);
        } else {
            ContinuationHandle cont = this.continuation;
            // The category list is passed on without a null check.
            List<EffectCategoryModel> categories = panelInfoModel.getCategoryList();
            ResultBox.constructor_impl(categories);
            cont.resumeWith(categories);
        }
    }
}
