/*
 * Bridge parameters for the rendered-track method: a required event name and a required map of
 * track parameters, each read from its matching key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public abstract interface RenderedTrackParams
  extends XBaseParamModel
{
  @BridgeProperty(isGetter=true, keyPath="eventName", required=true)
  public abstract String getEventName();
  
  @BridgeProperty(isGetter=true, keyPath="trackParams", required=true)
  public abstract Map<String, Object> getTrackParams();
}
