/*
 * Maps an integer conversation type to a short lowercase label.
 */
package app.ui;

public final class ChatTypeMapper {
    public static final int STABLE = 0;
    public static final int CONVERSATION_TYPE_STRANGER = 1;
    public static final int CONVERSATION_TYPE_GROUP = 3;

    public static String conversationTypeName(int conversationType) {
        if (conversationType == CONVERSATION_TYPE_STRANGER) {
            return "stranger";
        }
        // Type 1 gives "stranger", type 3 gives "group", and every other value, including 0, falls
        // back to "private".
        return conversationType != CONVERSATION_TYPE_GROUP ? "private" : "group";
    }
}
