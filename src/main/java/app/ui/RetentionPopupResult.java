/*
 * Bridge result model with one required hasShown Boolean, set by RetentionPopupJsbMethod and
 * stored under the hasShown key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface RetentionPopupResult extends XBaseResultModel {
   @ModelProperty(
      isGetter = false,
      keyPath = "hasShown",
      required = true
   )
   void setHasShown(Boolean value);

   @ModelProperty(
      isGetter = true,
      keyPath = "hasShown",
      required = true
   )
   Boolean getHasShown();
}
