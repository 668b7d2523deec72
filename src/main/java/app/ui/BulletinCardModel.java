/*
 * Describes a bulletin card read from a payload, and every field is optional. card_info is parsed
 * into a nested BulletinCellModel, while style_struct stays a raw string and item_type is a
 * Number.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface BulletinCardModel extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "business_type", required = false)
    String getBusinessType();

    @ModelField(isGetter = true, keyPath = "card_info", nestedClassType = BulletinCellModel.class, required = false)
    BulletinCellModel getCardInfo();

    @ModelField(isGetter = true, keyPath = "card_type", required = false)
    String getCardType();

    @ModelField(isGetter = true, keyPath = "item_type", required = false)
    Number getItemType();

    @ModelField(isGetter = true, keyPath = "style_struct", required = false)
    String getStyleStruct();

    @ModelField(isGetter = true, keyPath = "text", required = false)
    String getText();
}
