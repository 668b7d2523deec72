/*
 * Declares the callback that receives each control message routed by ControlMessageHandler.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ControlMessage;

/**
 * Interaction control messages
 */
public interface ControlMessageListener {
     void onControlMessage(ControlMessage message);
}
