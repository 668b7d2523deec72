/*
 * Answers the bridge call by filling a result model and reporting success through the completion
 * block. The inbox mode comes from the current inbox type. The account type comes from the
 * business chat order service for the current user.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

public final class ImB2cInfoHandler extends ImB2cInfoMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        ClassReference resultClass = ClassReferences.of(ImB2cInfoResult.class);
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // The result model is created for the container id when an SDK context exists, and with a
        // null id otherwise.
        XBaseModel xBaseModel = XModelFactory.createModelWithId(sdkContext != null ? sdkContext.getContainerID() : null, resultClass);
        ImB2cInfoResult imB2cInfoResult = (ImB2cInfoResult) xBaseModel;
        InboxType inboxType = InboxSettings.INSTANCE.getInboxType();
        // 1 for the business inbox, 3 for the pro creator inbox, 0 otherwise
        int inboxMode = 1;
        // The business case leaves the starting value 1 untouched, which is why inboxMode starts
        // at 1 rather than 0.
        switch (inboxType) {
            case BUSINESS_INBOX:
                break;
            case PRO_CREATOR_INBOX:
                inboxMode = 3;
                break;
            default:
                inboxMode = 0;
                break;
        }
        imB2cInfoResult.setInboxMode(inboxMode);
        // The account type is looked up by the current uid on every call.
        imB2cInfoResult.setAccountType(BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getOrderService().getAccountType(CurrentUserHelperKt.getCurrentUid()));
        // Success carries the filled model and an empty message; an exception thrown before this
        // line leaves the completion block uncalled.
        completionBlock.onSuccess((XBaseResultModel) xBaseModel, "");
    }
}
