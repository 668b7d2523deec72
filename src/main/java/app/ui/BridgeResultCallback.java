/*
 * Turns the error and success results of a content update into replies on a bridge completion
 * block, with kind choosing the reply shape. Kinds 0 and 2 fail by filling a result model of type
 * ApiResultModel or ApiHostModel with success false and the error details. On success they send a
 * model with success true. Kind 1 fails with only a code and a message, and succeeds with a
 * ConversationResultModel set to code 1 and msg "success". Every failure uses code 9999, and
 * modelKey is handed to the model factories for each model built.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public class BridgeResultCallback implements ContentUpdateCallback {
    // Selects which of the merged callback behaviours this instance runs.
    public final int kind;
    /**
     * Cast to CompletionBlock on each use. Each callback event produces one onFailure or
     * notifySuccess call on it.
     */
    public Object block;
    /**
     * Passed to every model factory call so that the created result model is bound to this key.
     */
    public String modelKey;

    public BridgeResultCallback(CompletionBlock block, String modelKey, int kind) {
        this.kind = kind;
        this.block = block;
        this.modelKey = modelKey;
    }

    public static final void failWithModel(BridgeResultCallback callback, ApiError2 error) {
        CompletionBlock block = (CompletionBlock) callback.block;
        String statusMsg;
        // A null error and an error whose status message is null both produce "unknown error". For
        // example, an error with status 500 and a null message still sends that text.
        if (error == null || (statusMsg = error.getStatusMsg()) == null) {
            statusMsg = "unknown error";
        }
        XBaseModel model;
        // The factory creates the model, and the same object is filled below as failure and sent
        // as result.
        XBaseModel result = model = XModelFactory.createModelWithKey(ApiResultModel.class, callback.modelKey);
        ApiResultModel failure = (ApiResultModel) model;
        failure.setSuccess(Boolean.FALSE);
        // Each detail field is null when error is null, so the model then carries only success
        // false.
        failure.setLogId(error != null ? error.getLogId() : null);
        // Numeric status and check values are sent as strings. For example, status 404 becomes
        // "404" and check 7 becomes "7".
        failure.setStatusCode(error != null ? Integer.valueOf(error.getStatus()).toString() : null);
        failure.setCheckCode(error != null ? Long.valueOf(error.getCheck()).toString() : null);
        failure.setCheckMsg(error != null ? error.getCheckMsg() : null);
        failure.setExtraMsg(error != null ? error.getExt() : null);
        // Takes the raw status message, so this field can be null even though onFailure below
        // receives the "unknown error" fallback.
        failure.setErrorMsg(error != null ? error.getStatusMsg() : null);
        // The model goes out alongside the code and message, so the receiver gets both the summary
        // and the details.
        block.onFailure(9999, statusMsg, (XBaseResultModel) result);
    }

    public static final void failWithToast(BridgeResultCallback callback, ApiError2 error) {
        CompletionBlock block = (CompletionBlock) callback.block;
        String statusMsg;
        if (error == null || (statusMsg = error.getStatusMsg()) == null) {
            statusMsg = "unknown error";
        }
        // Kind 1 sends no result model (null), only code 9999 and the message.
        BridgeCallbacks.notifyFailure(block, 9999, statusMsg, null, 4);
    }

    public static final void failWithHostModel(BridgeResultCallback callback, ApiError2 error) {
        CompletionBlock block = (CompletionBlock) callback.block;
        String statusMsg;
        if (error == null || (statusMsg = error.getStatusMsg()) == null) {
            statusMsg = "unknown error";
        }
        XBaseModel model;
        // Same steps as kind 0, but the result is an ApiHostModel.
        XBaseModel result = model = XModelFactory.createModelWithKey(ApiHostModel.class, callback.modelKey);
        ApiHostModel hostFailure = (ApiHostModel) model;
        hostFailure.setSuccess(Boolean.FALSE);
        hostFailure.setLogId(error != null ? error.getLogId() : null);
        hostFailure.setStatusCode(error != null ? Integer.valueOf(error.getStatus()).toString() : null);
        hostFailure.setCheckCode(error != null ? Long.valueOf(error.getCheck()).toString() : null);
        hostFailure.setCheckMsg(error != null ? error.getCheckMsg() : null);
        hostFailure.setExtraMsg(error != null ? error.getExt() : null);
        hostFailure.setErrorMsg(error != null ? error.getStatusMsg() : null);
        block.onFailure(9999, statusMsg, (XBaseResultModel) result);
    }

    public static final void succeedWithModel(BridgeResultCallback callback, Object o) {
        CompletionBlock block = (CompletionBlock) callback.block;
        XBaseModel model;
        // Kind 0 success fills only the success flag; no error fields are set.
        XBaseModel result = model = ModelFactory.createModelWithKey(ApiResultModel.class, callback.modelKey);
        ((ApiResultModel) model).setSuccess(Boolean.TRUE);
        BridgeCallbacks.notifySuccess(block, (XBaseResultModel) result);
    }

    public static final void succeedWithCode(BridgeResultCallback callback, Object o) {
        CompletionBlock block = (CompletionBlock) callback.block;
        // Kind 1 builds its model from a class reference rather than a Class object before filling
        // code and message.
        KClassRef2 kClass = ReflectionFactoryHolder.createKClass(ConversationResultModel.class);
        XBaseModel model;
        XBaseModel result = model = XModelFactory.createModelFromKClass(callback.modelKey, kClass);
        ConversationResultModel conversation = (ConversationResultModel) model;
        conversation.setCode(1);
        conversation.setMsg("success");
        BridgeCallbacks.notifySuccess(block, (XBaseResultModel) result);
    }

    public static final void succeedWithHostModel(BridgeResultCallback callback, Object o) {
        CompletionBlock block = (CompletionBlock) callback.block;
        XBaseModel model;
        XBaseModel result = model = ModelFactory.createModelWithKey(ApiHostModel.class, callback.modelKey);
        ((ApiHostModel) model).setSuccess(Boolean.TRUE);
        BridgeCallbacks.notifySuccess(block, (XBaseResultModel) result);
    }

    @Override
    public final void onError(ApiError2 error) {
        // A kind outside 0–2 ignores both errors and successes.
        switch (kind) {
            case 0:
                failWithModel((BridgeResultCallback) this, error);
                return;
            case 1:
                failWithToast((BridgeResultCallback) this, error);
                return;
            case 2:
                failWithHostModel((BridgeResultCallback) this, error);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0:
                succeedWithModel((BridgeResultCallback) this, o);
                return;
            case 1:
                succeedWithCode((BridgeResultCallback) this, o);
                return;
            case 2:
                succeedWithHostModel((BridgeResultCallback) this, o);
                return;
            default:
                return;
        }
    }
}
