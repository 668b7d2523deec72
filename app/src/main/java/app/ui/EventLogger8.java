/*
 * Contract of the logger that EventLogBuilder wraps: value and object setters, accessors for the
 * event name and params, and the send and commit steps. Most setters return an EventLogResult, and
 * DEFAULT exposes EventTrackerRegistry.INSTANCE.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface EventLogger8 {
   EventTrackerRegistry DEFAULT = EventTrackerRegistry.INSTANCE;

   void commit();

   EventLogResult mapParams(Function1 transform);

   EventLogResult addChannelData(DataChannel channel);

   EventLogResult setLiveFlag(boolean liveFlag);

   EventLogResult addPlatform();

   EventLogResult putAll(Map params);

   void dispatchEvent();

   EventLogResult addLiveDetail();

   EventLogResult addUserContext();

   String getEventName();

   Map<String, String> getParams();

   Map<String, String> getParamsMap();

   String getStringValue(String key);

   void putObject(Object value);

   EventLogResult putLazyValue(Object value, String key, Function0 supplier);

   /**
    * Takes the value first and the key second; EventLogBuilder keeps this order in every call.
    */
   EventLogResult putValue(Object value, String key);

   void send();

   EventLogResult sendEnterEvent();

   void setAdInfo(AdLogInfo adInfo);

   void flushEvent();
}
