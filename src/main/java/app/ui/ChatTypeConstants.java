package app.ui;

/**
 * 聊天类型常量
 * 提供一对一聊天和群聊的类型值
 *
 */
public abstract class ChatTypeConstants {
    /** 一对一聊天类型 */
    public static final int IMCONVERSATIONTYPEONETOONE = ChatType.ONE_TO_ONE_CHAT.getValue();

    /** 群聊类型 */
    public static final int IMCONVERSATIONTYPEGROUP = ChatType.GROUP_CHAT.getValue();
}
