/*
 * Bridge parameters for subscribing to an event: a required event name and a required numeric
 * timestamp, which SubscribeEventMethod converts to a long.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public abstract interface SubscribeEventParams
  extends XBaseParamModel
{
  @BridgeProperty(isGetter=true, keyPath="eventName", required=true)
  public abstract String getEventName();
  
  @BridgeProperty(isGetter=true, keyPath="timestamp", required=true)
  public abstract Number getTimestamp();
}
