/*
 * Input model for shareGameLive: optional title and content, which ShareGameLiveMethod copies into
 * the share parameters, plus an optional _jsb_secure_dataflow_id string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShareGameLiveParams extends XBaseParamModel {
  @BridgeProperty(isGetter = true, keyPath = "title", required = false)
  String getTitle();

  @BridgeProperty(isGetter = true, keyPath = "content", required = false)
  String getContent();

  @BridgeProperty(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
  String getJsbSecureDataflowId();
}
