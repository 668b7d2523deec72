/*
 * Counts the messages waiting in a Looper's queue and logs the count. It reads the
 * MessageQueue.mMessages head by reflection and follows each Message.next link. The Field objects
 * are looked up once and cached in static fields. Every failure is swallowed, so the method never
 * throws and may log nothing.
 */
package app.ui;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Field;

public final class MessageQueueInspector {
    /**
     * Cached reflective handles; they stay null until the first lookup succeeds.
     */
    public static Field messagesField;
    public static Field nextField;
    
    /**
     * 通过反射统计 Looper 消息队列中的消息数量并输出日志
     */
    public static void countMessages(Looper looper) {
        MessageQueue maybeQueue = null;

        // 1. 获取 MessageQueue
        try {
            // If this fails, maybeQueue stays null; the reflective read below then throws, and the
            // outer catch swallows it without logging.
            maybeQueue = looper.getQueue();
        } catch (Throwable t) {
            // ignore
        }

        // 确保 Field 可用
        try {
            if (messagesField == null) {
                messagesField = MessageQueue.class.getDeclaredField("mMessages");
                messagesField.setAccessible(true);
            }

            // Head of the pending message list; null means an empty queue, which logs a count of
            // 0.
            Message msg = (Message) messagesField.get(maybeQueue);
            int count = 0;

            // 遍历链表计数
            while (msg != null) {
                count++;
                try {
                    if (nextField == null) {
                        nextField = Message.class.getDeclaredField("next");
                        nextField.setAccessible(true);
                    }
                    Object nextObj = nextField.get(msg);
                    if (nextObj != null) {
                        msg = (Message) nextObj;
                    } else {
                        break;
                    }
                } catch (Throwable t) {
                    // A failure to follow a link ends the walk, and the count reached so far is
                    // still logged.
                    break;
                }
            }

            MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("messageQueue count = ")
                    .append(count)));

        } catch (Throwable throwable) {
        }
    }
}
