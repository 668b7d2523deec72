/*
 * Handles a bridge action that removes one state subscription from the page's dynamic container.
 * It reads the "key" and "subscribe_id" entries as Strings and requires both to be non-empty. It
 * resolves the container through the communication context's reference and calls removeStateEntry.
 * Each exit returns a SeaPdpActionResult2: INVALID_INPUT_PARAMS for bad input,
 * DYNAMIC_CONTAINER_NOT_FOUND when no matching container is found, or a result with no status or
 * message once the entry is removed.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.Map;

public final class ReleaseKeyAction implements ActionHandler7 {
   @Override
   public final Object handle(Map<String, ? extends Object> params, Map<String, ? extends Object> extras, SeaPdpCommunicationContext pipContext, Continuation<? super SeaPdpActionResult2> continuation) {
      Object value;
      if (params != null) {
         value = params.get("key");
      } else {
         value = null;
      }

      String eventId;
      // A null params map, an absent "key" and a non-String value such as the number 5 all leave
      // eventId null and end in the "key is null" result.
      if (value instanceof String) {
         eventId = (String)value;
      } else {
         eventId = null;
      }

      if (params != null) {
         value = params.get("subscribe_id");
      } else {
         value = null;
      }

      String subscribeId;
      if (value instanceof String) {
         subscribeId = (String)value;
      } else {
         subscribeId = null;
      }

      // The key is validated before subscribe_id, so when both are missing only the key error is
      // reported.
      if (eventId != null && eventId.length() != 0) {
         if (subscribeId != null && subscribeId.length() != 0) {
            // pipContext is dereferenced without a null check, so it must be non-null. A null
            // containerRef, or a reference whose target has been cleared, leaves value null.
            Reference reference = pipContext.containerRef;
            if (reference != null) {
               value = reference.get();
            } else {
               value = null;
            }

            SeaPdpMynaContainer myna;
            // A container of any other type is handled the same as a missing one and yields the
            // not-found result.
            if ((DynamicContainer)value instanceof SeaPdpMynaContainer) {
               myna = (SeaPdpMynaContainer)value;
            } else {
               myna = null;
            }

            if (myna != null) {
               myna.removeStateEntry(eventId, subscribeId);
               return new SeaPdpActionResult2(null, null, null, 7);
            } else {
               return new SeaPdpActionResult2(BridgeStatus.DYNAMIC_CONTAINER_NOT_FOUND, "cannot get SeaPdpMynaContainer", null, 4);
            }
         } else {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "subscribeID is null", null, 4);
         }
      } else {
         return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "key is null", null, 4);
      }
   }
}
