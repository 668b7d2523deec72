/*
 * Builds analytics parameter maps for mock messages and for received system messages. It sends
 * them through EventTracker43 as message_mock and dm_system_message_received. Both methods
 * initialise ServiceLocator15 first, send a null enter_from or enter_method as an empty string,
 * and add most optional fields only when present.
 */
package app.ui;

public final class ImMessageReporter {
    public static final int DEFAULT_CODE_NO_NETWORK = 0;

    public static final void reportMockMessage(String enterFrom, String enterMethod, MessageType messageType, String subMessageType, int relationTag, String setBy, String trafficType, String accountType, String receiveUserAccountType, String uid, String conversationId, String msgBody, String description) {
        ServiceLocator15.instance.ensureInit();
        ParamMap4 paramMap4 = new ParamMap4();
        if (enterFrom == null) {
            enterFrom = "";
        }
        paramMap4.put("enter_from", enterFrom);
        if (enterMethod == null) {
            enterMethod = "";
        }
        paramMap4.put("enter_method", enterMethod);
        // messageType must be non-null because its log value is read directly.
        paramMap4.put("message_type", messageType.getLogValue());
        // The relation tag is sent as text, so 2 becomes "2".
        paramMap4.put("relation_tag", String.valueOf(relationTag));
        // Unlike the optional fields below, set_by and traffic_type are put without a null check.
        paramMap4.put("set_by", setBy);
        paramMap4.put("traffic_type", trafficType);
        if (subMessageType != null) {
            paramMap4.put("sub_message_type", subMessageType);
        }
        if (accountType != null) {
            paramMap4.put("account_type", accountType);
        }
        if (receiveUserAccountType != null) {
            paramMap4.put("other_user_account_type", receiveUserAccountType);
        }
        if (uid != null) {
            paramMap4.put("to_user_id", uid);
        }
        if (conversationId != null) {
            paramMap4.put("conversation_id", conversationId);
        }
        if (description != null) {
            paramMap4.put("extra_info", description);
        }
        // Content is added only when StringUtils.hasText accepts msgBody, so a null body is left
        // out.
        if (StringUtils.hasText(msgBody)) {
            paramMap4.put("content", msgBody);
        }
        EventTracker43.trackEventAll("message_mock", paramMap4);
    }

    public static final void reportSystemMessageReceived(String enterFrom, String enterMethod, MessageType messageType, int relationTag, String setBy, String trafficType, boolean withFormCard, String extraInfo) {
        String str6;
        ServiceLocator15.instance.ensureInit();
        ParamMap4 paramMap4 = new ParamMap4();
        if (enterFrom == null) {
            enterFrom = "";
        }
        paramMap4.put("enter_from", enterFrom);
        if (enterMethod == null) {
            enterMethod = "";
        }
        paramMap4.put("enter_method", enterMethod);
        paramMap4.put("message_type", messageType.getLogValue());
        paramMap4.put("relation_tag", String.valueOf(relationTag));
        paramMap4.put("set_by", setBy);
        // Here traffic_type is optional, unlike in reportMockMessage.
        if (trafficType != null) {
            paramMap4.put("traffic_type", trafficType);
        }
        // The form-card flag is sent as the text "1" for true or "0" for false.
        if (withFormCard) {
            str6 = "1";
        } else {
            str6 = "0";
        }
        paramMap4.put("if_with_form_card", str6);
        // extra_info is added only when it is non-null and StringParser finds it non-empty.
        if (extraInfo != null && StringParser.isNotEmpty(extraInfo)) {
            paramMap4.put("extra_info", extraInfo);
        }
        if (withFormCard) {
            str6 = "1";
        } else {
            str6 = "0";
        }
        paramMap4.put("if_with_form_card", str6);
        EventTracker43.trackEventAll("dm_system_message_received", paramMap4);
    }
}
