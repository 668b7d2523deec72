/*
 * Parameter model for the openAiSummaryVideo bridge call, with each getter bound to the key named
 * in its keyPath; every key is required except dataVersion.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

/** openAiSummaryVideo 桥接方法入参 */
@EmptyMarkerAnnotation1
public interface OpenAiSummaryVideoParams extends XBaseParamModel {

  /**
   * primitiveClassType declares String as the element type of this list.
   */
  @BridgeParam(isGetter = true, keyPath = "awemeIds", primitiveClassType = String.class, required = true)
  List<String> getAwemeIds();

  @BridgeParam(isGetter = true, keyPath = "cursor", required = true)
  String getCursor();

  /**
   * This key is optional, so the value may come back null.
   */
  @BridgeParam(isGetter = true, keyPath = "dataVersion", required = false)
  String getDataVersion();

  @BridgeParam(isGetter = true, keyPath = "dimensionKey", required = true)
  String getDimensionKey();

  @BridgeParam(isGetter = true, keyPath = "poiId", required = true)
  String getPoiId();

  @BridgeParam(isGetter = true, keyPath = "trackParams", required = true)
  String getTrackParams();
}
