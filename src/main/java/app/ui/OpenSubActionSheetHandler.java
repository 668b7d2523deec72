/*
 * Handles the openSubActionSheet bridge call. It casts the incoming params, initializes the
 * subscription service and resolves a fragment manager from the bridge context. It then converts
 * the param items into description and action models and asks SubscribeRouter to show the sheet
 * with a callback holding the completion block. Exceptions raised inside the try block are
 * reported through the completion block as failures rather than thrown.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.browser.jsbridge.idlmethod.impl.OpenSubActionSheetMethod$handle$1;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetAction;
import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetDescription;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.List;

public final class OpenSubActionSheetHandler extends AbstractOpenSubActionSheetMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock,
                             BridgeContext2 bridgeContext2) {
        // The cast happens before the try block, so a model of another type throws
        // ClassCastException instead of producing a failure callback.
        SubActionSheetParams subActionSheetParams = (SubActionSheetParams) xBaseParamModel;
        try {
            ISubscribeService iSubscribeService = ServiceLocator26.getService(ISubscribeService.class);
            iSubscribeService.ensureInitialized();
            // Without a bridge context, a null context is passed to the fragment manager lookup.
            BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
            FragmentManager fragmentManager = HostPageUtil
                    .getFragmentManager((iBridgeSdkContext != null ? iBridgeSdkContext.getContext() :
                            null), true);
            String title = subActionSheetParams.getTitle();
            // A missing title becomes the empty string.
            if (title == null) {
                title = "";
            }
            List<SubActionSheetDescriptionItem> descriptions = subActionSheetParams.getDescriptions();
            List descriptionList;
            // Null descriptions become the shared empty list; each item keeps its type as given,
            // while a null value becomes empty text.
            if (descriptions != null) {
                descriptionList = new ArrayList();
                for (SubActionSheetDescriptionItem subActionSheetDescriptionItem : descriptions) {
                    String type = subActionSheetDescriptionItem.getType();
                    String value = subActionSheetDescriptionItem.getValue();
                    ((ArrayList) descriptionList).add(new SubActionSheetDescription(type, value != null ? value :
                            ""));
                }
            } else {
                descriptionList = EmptyList2.INSTANCE;
            }
            List<SubActionSheetActionItem> actions = subActionSheetParams.getActions();
            List actionList;
            if (actions != null) {
                actionList = new ArrayList();
                // Each variant is kept as given and null text becomes empty. getIndex() is
                // unboxed, so a null index throws NullPointerException, which the catch block
                // reports as a failure.
                for (SubActionSheetActionItem subActionSheetActionItem : actions) {
                    String variant = subActionSheetActionItem.getVariant();
                    int intValue = subActionSheetActionItem.getIndex().intValue();
                    String text = subActionSheetActionItem.getText();
                    ((ArrayList) actionList).add(new SubActionSheetAction(variant, intValue, text != null ?
                            text : ""));
                }
            } else {
                actionList = EmptyList2.INSTANCE;
            }
            // No success result is sent in this method; the callback object, built from this
            // handler and the completion block, is left to report the outcome.
            SubscribeRouter.showActionSheet(fragmentManager, title, descriptionList, actionList, new
                    OpenSubActionSheetMethod$handle$1(this, completionBlock));
        } catch (Exception e) {
            // When the exception has no message, the text falls back to "Unknown error: " plus the
            // class's canonical name, e.g. "Unknown error: java.lang.NullPointerException", or
            // "Unknown error: null" for an anonymous class.
            int errorCode = ErrorUtilsKt.getErrorCode(e);
            String message = e.getMessage();
            BridgeCallbacks.onFailure(completionBlock, errorCode, message == null ?
                    StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append("Unknown error: ").append(e.getClass().getCanonicalName())) : message, null, 4);
        }
    }
}
