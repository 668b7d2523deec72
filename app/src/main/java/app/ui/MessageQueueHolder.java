/*
 * Static slots for a MessageQueue and a reflective Field, shared across the whole process.
 */
package app.ui;

import android.os.MessageQueue;

import java.lang.reflect.Field;

public final class MessageQueueHolder {
    public static MessageQueue messageQueue;
    public static Field messageQueueField;
}
