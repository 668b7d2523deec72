/*
 * Declares the bridge parameter model for the survey sheet call, with one required searchType key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SatisfactionSurveyParams extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "searchType",
      required = true
   )
   String getSearchType();
}
