/*
 * Contract for a named adaption node with a NodeType6 that logs, warns, reports results and tracks
 * events, each with settings and extras. Messages arrive as Function0 suppliers, so the text is
 * produced only when an implementation invokes the supplier. The debug, info and verbose methods
 * take String suppliers first. The warning, result and event methods take metrics first and a
 * supplier of any object last.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface AdaptionNode2 {
   String getName();

   NodeType6 getNodeType();

   void logDebug(Function0<String> message, SerializableSettingsMarker settings, SerializableExtrasMarker extras);

   void logInfo(Function0<String> message, SerializableSettingsMarker settings, SerializableExtrasMarker extras);

   void logVerbose(Function0<String> message, SerializableSettingsMarker settings, SerializableExtrasMarker extras);

   void logWarning(SerializableMetricsMarker metrics, SerializableSettingsMarker settings, SerializableExtrasMarker extras, Function0<? extends Object> message);

   void reportResult(SerializableMetricsMarker metrics, SerializableSettingsMarker settings, SerializableExtrasMarker extras, Function0<? extends Object> message);

   void trackEvent(SerializableMetricsMarker metrics, SerializableSettingsMarker settings, SerializableExtrasMarker extras, Function0<? extends Object> message);
}
