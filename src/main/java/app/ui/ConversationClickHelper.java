/*
 * Turns a click on one message into a routing call tagged "click_single_msg".
 */
package app.ui;

import java.util.List;

public final class ConversationClickHelper {
    public static void clickSingleMessage(ConversationGateProvider conversationGateProvider, List messageList, int index, Long position){
        // Throws ClassCastException if the provider is not an EventDispatcher9; its
        // serviceContainer supplies the shared, lazily built routing.
        EventDispatcher9 action = (EventDispatcher9) conversationGateProvider;

        ImServiceContainer2 impage = action.serviceContainer;
        ConversationInfo2 messageRouting = impage.getMessageRouting();

        String type = "click_single_msg";

        messageRouting.handleClick(messageList,index,null,position,type);


    }


}
