/*
 * Bridge result carrying the required list of selected conversations, with nestedClassType telling
 * the bridge that each element is a ConversationModel2.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@BridgeResultModelAnnotation
public interface SelectedConversationResult extends XBaseResultModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "selectedConversationList",
            nestedClassType = ConversationModel2.class,
            required = true
    )
    List<ConversationModel2> getSelectedConversationList();

    /**
     * The setter takes a wildcard list, so a list of any ConversationModel2 subtype can be passed
     * without copying it into a new list type.
     */
    @BridgeProperty(
            isGetter = false,
            keyPath = "selectedConversationList",
            nestedClassType = ConversationModel2.class,
            required = true
    )
    void setSelectedConversationList(List<? extends ConversationModel2> selectedConversationList);
}
