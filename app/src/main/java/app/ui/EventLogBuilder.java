/*
 * Wraps one logger obtained from ILoggerService for a named event and fills it with fields before
 * sending it. The constructor asks the service found through ServiceLocator26 for the logger.
 * Every forwarding method then passes work to that logger and silently does nothing when the
 * logger is null. Setters write fixed keys such as "room_id" or "event_page" through putValue,
 * while entries read from a DataChannel or DataChannelGlobal are handed over whole through
 * putObject. Callers add data first and finish with send or one of its aliases.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class EventLogBuilder implements EventBuilder {
   public static final int DEFAULT_VALUE = 0;
   /**
    * May be null if the service returns no logger; each forwarding method checks it before use, so
    * a null logger turns the builder into a no-op.
    */
   public final EventLogger8 eventLogger;

   /**
    * Resolves the logger once; the name, public flag and value go straight to the service and are
    * not kept in this class.
    */
   public EventLogBuilder(String eventName, boolean isPublic, Double value) {
      this.eventLogger = ServiceLocator26.getService(ILoggerService.class).TA0(eventName, isPublic, value);
   }

   @Override
   public final void send() {
      // Method-id tracing around the send.
      boolean tracked = MethodIDManager.LJI(137236);

      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.send();
      }

      if (tracked) {
         MethodIDManager.LJ();
      }

   }

   /**
    * eventLogger, report and submit are plain aliases that run the same traced send.
    */
   public final void eventLogger() {
      this.send();
   }

   public final void report() {
      this.send();
   }

   public final void submit() {
      this.send();
   }

   /**
    * Same as putAllParams; withParams does the same but returns the builder for chaining.
    */
   public final void putParams(Map params) {
      this.putAllParams(params);
   }

   @Override
   public final EventLogBuilder getLogBuilder() {
      return this;
   }

   /**
    * Chainable form of setChannelGlobals, which already returns this itself.
    */
   public final EventLogBuilder withChannelGlobals() {
      this.setChannelGlobals();
      return this;
   }

   @Override
   public final EventBuilder withParams(Map params) {
      this.putAllParams(params);
      return this;
   }

   /**
    * Logger calls take the value first and the key second, so actionType is stored under
    * "action_type".
    */
   public final void setActionType(String actionType) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(actionType, "action_type");
      }

   }

   public final void setAdInfo(AdLogInfo adLogInfo) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(adLogInfo);
      }

   }

   /**
    * A null id is ignored; otherwise the number is stored as its decimal string, e.g. 42L becomes
    * "42" under "anchor_id".
    */
   public final void setAnchorId(Long anchorId) {
      if (anchorId != null) {
         this.putAnchorId(String.valueOf(anchorId.longValue()));
      }

   }

   public final void putAnchorId(String anchorId) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(anchorId, "anchor_id");
      }

   }

   /**
    * Forwards to sendEnterEvent and discards the returned EventLogResult.
    */
   public final void startEvent() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.sendEnterEvent();
      }

   }

   /**
    * Reads the ShareFromInfoSetting entry from the global data channel via cd0; whatever it
    * returns is passed to putObject without a null check.
    */
   public final void setUserInfo() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(DataChannelGlobal.LLILLJJLI.cd0(ShareFromInfoSetting.class));
      }

   }

   public final void setEventBelong(String eventBelong) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(eventBelong, "event_belong");
      }

   }

   public final void setEventModule(String eventModule) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(eventModule, "event_module");
      }

   }

   public final void setEventPage(String eventPage) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(eventPage, "event_page");
      }

   }

   public final void setEventType(String eventType) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(eventType, "event_type");
      }

   }

   public final void setFollowLog(FollowLogInfo followLogInfo) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(followLogInfo);
      }

   }

   /**
    * Never returns null: it falls back to a new empty HashMap when the logger or its map is
    * missing, and writes to that fallback never reach the logger.
    */
   public final Map<String, String> getParamsMap() {
      EventLogger8 logger = this.eventLogger;
      Map<String, String> params;
      if (logger != null) {
         params = logger.getParamsMap();
         if (params != null) {
            return params;
         }
      }

      params = new HashMap<>();
      return params;
   }

   /**
    * Returns "" rather than null when there is no logger or it has no name.
    */
   public final String getEventName() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         String eventName = logger.getEventName();
         if (eventName != null) {
            return eventName;
         }
      }

      return "";
   }

   /**
    * Unlike getParamsMap, this returns null when the logger is missing and passes on whatever the
    * logger returns.
    */
   public final Map<String, String> getParams() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         return logger.getParams();
      }

      return null;
   }

   public final void setLiveContextLog(RoomSessionInfo liveContextLog) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(liveContextLog);
      }

   }

   /**
    * Adds two entries read from the given channel, EffectBoardKey first and then
    * CommentFilterState; a null channel still makes two putObject(null) calls.
    */
   public final void setDataChannelLogs(DataChannel channel) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(channel != null ? channel.cd0(EffectBoardKey.class) : null);
      }

      logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(channel != null ? channel.cd0(CommentFilterState.class) : null);
      }

   }

   /**
    * Adds the global session params and then the enter params, and only after both calls runs
    * flushEvent on the logger.
    */
   public final EventLogBuilder setChannelGlobals() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(DataChannelGlobal.LLILLJJLI.cd0(GlobalSessionLogParams.class));
      }

      logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(DataChannelGlobal.LLILLJJLI.cd0(GlobalEnterLogParams.class));
      }

      logger = this.eventLogger;
      if (logger != null) {
         logger.flushEvent();
      }

      return this;
   }

   public final void setLiveType(String liveType) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(liveType, "live_type");
      }

   }

   public final void setLiveFlag(boolean liveFlag) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.setLiveFlag(liveFlag);
      }

   }

   // NaN and infinite values are skipped.
   public final void putFloat(Float value, String key) {
      // A null Float is skipped as well; e.g. 1.5f is stored, while Float.NaN and 1f/0f are not.
      if (value != null && !Float.isNaN(value.floatValue()) && !Float.isInfinite(value.floatValue())) {
         EventLogger8 logger = this.eventLogger;
         if (logger != null) {
            logger.putValue(value, key);
         }
      }

   }

   /**
    * The value object is passed through unchanged; null values reach the logger as null.
    */
   public final void putValue(Object value, String key) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(value, key);
      }

   }

   // NaN and infinite values are skipped.
   public final void putDouble(String key, Double value) {
      // Parameters run key then value here, the reverse of putFloat; null is skipped just like NaN
      // and the infinities.
      if (value != null && !Double.isNaN(value.doubleValue()) && !Double.isInfinite(value.doubleValue())) {
         EventLogger8 logger = this.eventLogger;
         if (logger != null) {
            logger.putValue(value, key);
         }
      }

   }

   /**
    * Each Gson element is stored as its JSON text from toString, so a string value keeps its
    * quotes and a nested object stays JSON; a missing element becomes "".
    */
   public final void putJsonObject(JsonObject data) {
      for (String key : data.keySet()) {
         EventLogger8 logger = this.eventLogger;
         if (logger != null) {
            JsonElement element = data.get(key);
            String text;
            if (element == null || (text = element.toString()) == null) {
               text = "";
            }

            logger.putValue(text, key);
         }
      }

   }

   /**
    * Values go in as the raw objects returned by opt, not as text as in putJsonObject.
    */
   public final void putOrgJsonObject(JSONObject data) {
      Iterator<String> keys = data.keys();

      while (keys.hasNext()) {
         String key = keys.next();
         EventLogger8 logger = this.eventLogger;
         if (logger != null) {
            logger.putValue(data.opt(key), key);
         }
      }

   }

   /**
    * The supplier is handed to the logger unevaluated together with the value and key.
    */
   public final void putLazyValue(Object value, String key, Function0 supplier) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putLazyValue(value, key, supplier);
      }

   }

   public final void putAllParams(Map params) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putAll(params);
      }

   }

   /**
    * Unlike putAllParams, writes the entries one by one through putValue; null or empty maps are
    * ignored, and each key is cast to String, so a non-String key throws ClassCastException.
    */
   public final void putMapEntries(Map params) {
      if (params != null && !params.isEmpty()) {
         for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            EventLogger8 logger = this.eventLogger;
            if (logger != null) {
               String key = (String) entry.getKey();
               logger.putValue(entry.getValue(), key);
            }
         }
      }

   }

   /**
    * Same pattern as setAnchorId: null is ignored, otherwise the decimal string goes under
    * "room_id".
    */
   public final void setRoomId(Long roomId) {
      if (roomId != null) {
         this.putRoomId(String.valueOf(roomId.longValue()));
      }

   }

   public final void putRoomId(String roomId) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putValue(roomId, "room_id");
      }

   }

   public final void sendLiveDetail() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.addUserContext();
      }

   }

   public final void dispatchEvent() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.dispatchEvent();
      }

   }

   public final void addPlatform() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.addPlatform();
      }

   }

   public final void setShareFromInfo(ShareFromInfo shareFromInfo) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(shareFromInfo);
      }

   }

   /**
    * Adds only the ShareFromInfoKey entry from the channel; a null channel passes null to
    * putObject.
    */
   public final void setCommonLogs(DataChannel channel) {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(channel != null ? channel.cd0(ShareFromInfoKey.class) : null);
      }

   }

   /**
    * Reads the GlobalExtraLogParams entry from the global channel and passes it on as an object.
    */
   public final void addGlobalExtraLog() {
      EventLogger8 logger = this.eventLogger;
      if (logger != null) {
         logger.putObject(DataChannelGlobal.LLILLJJLI.cd0(GlobalExtraLogParams.class));
      }

   }
}
