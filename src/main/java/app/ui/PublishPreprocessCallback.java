/*
 * Reports the outcome of a TOS preprocessing fetch through ExtractionTrace, keyed by the edit
 * model's creation id. Success reports the SUCCESS ordinal with code 0 and empty texts. Failure
 * reports the FAIL ordinal with the error's code and message. Cancel and cache-loaded events
 * report nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

/**
 * Reports the result of the TOS preprocessing for the creation of the edit model.
 */
public final class PublishPreprocessCallback implements TemplateFetchCallback2 {

    public final VideoPublishEditModel editModel;

    public PublishPreprocessCallback(VideoPublishEditModel videoPublishEditModel) {
        this.editModel = videoPublishEditModel;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(List list, Object o, DefaultCategoryInfo defaultCategoryInfo) {
        String creationId = editModel.getCreationId();
        ResultStatus3 returnCode = ResultStatus3.SUCCESS;
        // The status is sent as its enum ordinal, so reordering ResultStatus3 changes the reported
        // value.
        ExtractionTrace.report(returnCode.ordinal(), 0, creationId, "", "");
    }

    @Override
    public void onFailed(Object o) {
        // The failure object must be FetchErrorData; any other type throws ClassCastException.
        FetchErrorData data = (FetchErrorData) o;
        String creationId = editModel.getCreationId();
        ResultStatus3 returnCode = ResultStatus3.FAIL;
        int errorCode = data.errorCode;
        String detailDescription = data.errorMsg;
        ExtractionTrace.report(returnCode.ordinal(), errorCode, creationId, detailDescription, "tos preprocess failed in response");
    }

    @Override
    public void onCacheLoaded(List list, CategoryListResult categoryListResult, TemplateCategoryData templateCategoryData, List list2, TemplateTabFetchTemplateResultExtra templateTabFetchTemplateResultExtra) {
    }
}
