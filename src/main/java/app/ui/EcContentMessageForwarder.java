/*
 * Forwards a live message to the event center. It serializes the message to JSON, wraps it with
 * its method name under message_type and data, and sends it as ec_content_message_event. Any
 * Throwable is swallowed, so a failure only drops the event.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.ugc.live.sdk.message.data.IMessage;

import org.json.JSONObject;

public final class EcContentMessageForwarder {
   public static final void forwardMessage(IMessage iMessage) {
      try {
         JSONObject data = new JSONObject(JsonMapUtils.toJson(iMessage));
         IEventCenter eventCenter = ServiceManager.get().getService(IEventCenter.class);
         JSONObject payload = new JSONObject();
         payload.put("message_type", iMessage.getMethodName());
         payload.put("data", data);
         eventCenter.sendEvent("ec_content_message_event", ViewUtils.wrapJson(payload));
      } catch (Throwable e) {
      }

   }
}
