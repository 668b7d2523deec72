/*
 * Read-only bridge model for one mixed search item, giving an optional item id string and an
 * optional numeric business type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface MixSearchItemModel extends XBaseModel {
  @BridgeProperty(
      isGetter = true,
      keyPath = "item_id",
      required = false
  )
  String getItemId();

  @BridgeProperty(
      isGetter = true,
      keyPath = "biz_type",
      required = false
  )
  Number getBizType();
}
