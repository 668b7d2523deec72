/*
 * Input model for the ec_search_show_toast bridge call: a required toast string, plus an optional
 * icon_type string and an optional across_activities number.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * 参数
 */
@EmptyMarkerAnnotation1
public interface ShowToastParams extends XBaseParamModel {

  @BridgeProperty(isGetter = true, keyPath = "toast", required = true)
  public String getToast();

  @BridgeProperty(isGetter = true, keyPath = "icon_type", required = false)
  public String getIconType();

  /**
   * Typed as Number, so readers get a boxed value of whatever numeric type was sent.
   */
  @BridgeProperty(isGetter = true, keyPath = "across_activities", required = false)
  public Number getAcrossActivities();
}
