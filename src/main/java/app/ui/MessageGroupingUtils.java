/*
 * Decides where runs of consecutive chat messages begin and end, so adjacent messages from one
 * sender close in time form one group. isGroupStart compares a message with its predecessor, and
 * isGroupEnd compares it with its successor; both use the one-minute gap and the special-type
 * list. The two are not mirror images: only isGroupEnd exempts type 4046 from the time gap and
 * breaks before a recalled message.
 */
package app.ui;

/**
 * 消息分组工具类
 */
public final class MessageGroupingUtils {

    /**
     * A difference of exactly 60000 still counts as the same group because both checks use strict
     * greater-than.
     */
    private static final long GROUP_INTERVAL_MS = 60000L;

    /**
     * 判断当前消息是否与前一条消息不同组
     * 
     * 任一条件成立即换组：
     * 1. 当前消息为违规消息
     * 2. 没有前一条消息，或发送人不一致
     * 3. 时间间隔 > 1分钟
     * 4. 前一条消息为特殊类型或在消息中心
     * 
     * @param message 当前消息
     * @param previousMsg 前一条消息
     * @return true表示换组
     */
    public static final boolean isGroupStart(ChatMessage message, ChatMessage previousMsg) {
        // 违规消息强制独立成组
        if (MessageHelper.isViolationMessage(message)) {
            return true;
        }
        
        // 如果没有前一条消息，视为换组
        if (previousMsg == null) {
            return true;
        }
        
        // 检查是否同发送人
        if (message.getSender() != previousMsg.getSender()) {
            return true;
        }
        
        // 检查时间间隔（只要超过1分钟就换组）
        long timeDiff = message.getCreatedAt() - previousMsg.getCreatedAt();
        if (timeDiff > GROUP_INTERVAL_MS) {
            return true;
        }
        
        // 检查前一条消息是否为特殊类型
        if (isSpecialMessageType(previousMsg)) {
            return true;
        }
        
        // 检查前一条消息是否在消息中心
        if (MessageHelper.isMessageCenterMessage(previousMsg)) {
            return true;
        }
        
        // 不满足任何换组条件，保持在同一组
        return false;
    }
    
    /**
     * 判断是否是组结束
     * 
     * @param message 当前消息
     * @param nextMsg 下一条消息
     * @return true表示组结束
     */
    public static final boolean isGroupEnd(ChatMessage message, ChatMessage nextMsg) {
        // 如果没有下一条消息，视为组结束
        if (nextMsg == null) {
            return true;
        }
        
        // 不同发送人消息 不成组
        if (nextMsg.getSender() != message.getSender()) {
            return true;
        }
        
        // 下一条消息类型为 4046 时不看时间间隔，否则超过1分钟不成组
        if (nextMsg.getMsgType() != 4046 && 
            nextMsg.getCreatedAt() - message.getCreatedAt() > GROUP_INTERVAL_MS) {
            return true;
        }
        
        // 下一条消息为特殊类型，不成组
        if (isSpecialMessageType(nextMsg)) {
            return true;
        }
        
        // 下一条消息违规，不成组
        if (MessageHelper.isViolationMessage(nextMsg)) {
            return true;
        }
        
        // 下一条消息在消息中心，不成组
        if (MessageHelper.isMessageCenterMessage(nextMsg)) {
            return true;
        }
        
        // 下一条消息已撤回，不成组
        if (nextMsg.getMessageStatus() == MessageStatus.RECALLED) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 判断是否是特殊消息类型
     * 
     * @param message 消息
     * @return true表示特殊类型
     */
    public static final boolean isSpecialMessageType(ChatMessage message) {
        // Matches a fixed set of codes, including -1, plus the inclusive range 4006 to 4011; every
        // other code, 4046 among them, is not special.
        int msgType = message.getMsgType();
        
        if (msgType == -1 ||
            msgType == 1 ||
            msgType == 1022 ||
            msgType == 1023 ||
            msgType == 4051 ||
            msgType == 4052 ||
            msgType == 4065 ||
            msgType == 4066) {
            return true;
        }

        if (msgType == 15 || msgType == 1026 || msgType == 1031 ||
            msgType == 1039 || msgType == 1812 || msgType == 1816 ||
            msgType == 4001 || msgType == 4013 || msgType == 4045 ||
            msgType == 4048 || msgType == 4058 || msgType == 4074) {
            return true;
        }
        
        if (msgType >= 4006 && msgType <= 4011) {
            return true;
        }
        
        return false;
    }
}
