/*
 * Turns a live promotion item into a TagVO made of three CommonData parts: an icon part, a
 * background part and a text part carrying the item's name. Each part's leading number comes from
 * the item's style through its own table. The promotion source affects only style 3. Style is read
 * again for each table, so all three reads see the same item.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.GImage;
import com.bytedance.android.livesdk.model.message.ext.PromotionItem;

import java.util.List;

public final class PromotionCardMapper {
    public static TagVO map(PromotionItem promotionItem, PromotionSource promotionSource) {
        int i;
        int i2;
        int i3;
        GImage icon;
        List<String> urls;
        Integer style = promotionItem.getStyle();
        // The icon is flagged as missing unless the style allows one and it has at least one URL
        if ((style == null || style.intValue() != 1) && (icon = promotionItem.getIcon()) != null
                && (urls = icon.getUrls()) != null && !urls.isEmpty()) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        // i2 ^ 1 flips 0 and 1, so num is 1 when the icon is unusable. For example, style 1 gives
        // i2 = 0 and so num = 1. A style of 5 with one icon URL gives num = 0.
        Integer num = Integer.valueOf(i2 ^ 1);
        // The icon is passed along even when num marks it as unusable.
        CommonData commonData = new CommonData(num, null, promotionItem.getIcon(), null, 10);
        Integer style2 = promotionItem.getStyle();
        // In this table, a null style, style 0 and any unlisted style give 1, and styles 1 and 9
        // both give 0. Style 3 is the only case that depends on the source: POP_CARD gives 3, and
        // any other source, including null, gives 4.
        if (style2 == null) {
            i = 1;
        } else if (style2.intValue() == 9) {
            i = 0;
        } else if (style2.intValue() == 10) {
            i = 9;
        } else if (style2.intValue() == 11) {
            i = 10;
        } else if (style2.intValue() == 8) {
            i = 11;
        } else if (style2.intValue() == 7) {
            i = 7;
        } else if (style2.intValue() == 0) {
            i = 1;
        } else if (style2.intValue() == 1) {
            i = 0;
        } else if (style2.intValue() == 2) {
            i = 2;
        } else if (style2.intValue() != 3) {
            i = 1;
        } else if (promotionSource == PromotionSource.POP_CARD) {
            i = 3;
        } else {
            i = 4;
        }
        CommonData commonData2 = new CommonData(Integer.valueOf(i), null, promotionItem.getBackGround(), null, 10);
        Integer style3 = promotionItem.getStyle();
        // In this table, a null style and any unlisted style give 0. Styles 7, 8 and 12 share 5,
        // and styles 2 and 3 share 2.
        if (style3 == null) {
            i3 = 0;
        } else if (style3.intValue() == 9) {
            i3 = 4;
        } else if (style3.intValue() == 10) {
            i3 = 7;
        } else if (style3.intValue() == 11) {
            i3 = 6;
        } else if (style3.intValue() == 7 || style3.intValue() == 8 || style3.intValue() == 12) {
            i3 = 5;
        } else if (style3.intValue() == 1) {
            i3 = 1;
        } else if (style3.intValue() == 2 || style3.intValue() == 3) {
            i3 = 2;
        } else {
            i3 = 0;
        }
        CommonData commonData3 = new CommonData(Integer.valueOf(i3), promotionItem.getName(), null, null, 12);
        return new TagVO(commonData, commonData2, commonData3);
    }
}
