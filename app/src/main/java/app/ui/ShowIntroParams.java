/*
 * Typed view of the bridge call's input: one required boolean read from the isAuditCountry key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShowIntroParams extends XBaseParamModel {

  @BridgeProperty(isGetter = true, keyPath = "isAuditCountry", required = true)
  public boolean isAuditCountry();
}
