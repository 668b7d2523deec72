/*
 * Maps each promotion label, in input order, to a display group holding one row of tags, and wraps
 * all the groups in a LabelListData. The label type picks the layout: type 8 gives an icon tag
 * plus a text tag, type 104 gives a tile image tag plus a text tag, and any other type gives an
 * optional icon tag plus a text tag. Each layout uses its own fixed color pairs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.LabelIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PromotionLabelMapper {
    public final static int DEFAULT_VALUE = 0;

    /**
     * Every element must be a PromotionLabel, because the cast is unchecked. The same alignment is
     * passed to every tag and to every group, so they all share it.
     */
    public static LabelListData buildLabels(List list, LabelAlignment alignment) {
        // The capacity comes from the list size helper and affects only allocation, not the
        // result.
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
        for (PromotionLabel it : (List<PromotionLabel>) list) {
            int type = it.getType();
            GiftItemData labelData;
            // Type 8 always builds an Icon, even when the label has none, so both images may be
            // null and an icon tag is still added; IconTagRenderer returns no view when the icon
            // yields no image.
            if (type == 8) {
                LabelIcon icon = it.getIcon();
                Image lightIcon = icon != null ? icon.getLightIcon() : null;
                LabelIcon icon2 = it.getIcon();
                Icon icon3 = new Icon(lightIcon, icon2 != null ? icon2.getDarkIcon() : null, null, null, null, null, null, null);
                String text = it.getText();
                // A missing text becomes an empty string, so the text tag is always built.
                if (text == null) {
                    text = "";
                }
                // Only two color pairs are set here, one for the text and one as the group's fifth
                // argument; the third and fourth group arguments stay null.
                labelData = new GiftItemData(Collections.singletonList(new TagRow(ListFactory.listOf(new TagItem6[]{new TagItem6(TagType4.TAG_ICON, new TagIconData(alignment, icon3), false, false, 0, 28), new TagItem6(TagType4.TAG_TEXT, new TagTextData(alignment, text, new CustomColor("#FFA8E7E7", "#FF007B7B")), false, false, 0, 28)}))), alignment, null, null, new CustomColor("#5700B8B9", "#1F00B8B9"), 44);
            } else if (type == 104) {
                LabelIcon icon4 = it.getIcon();
                Image lightIcon2 = icon4 != null ? icon4.getLightIcon() : null;
                LabelIcon icon5 = it.getIcon();
                Icon icon6 = new Icon(lightIcon2, icon5 != null ? icon5.getDarkIcon() : null, null, null, null, null, null, null);
                String text2 = it.getText();
                if (text2 == null) {
                    text2 = "";
                }
                labelData = new GiftItemData(Collections.singletonList(new TagRow(ListFactory.listOf(new TagItem6[]{new TagItem6(TagType4.TAG_TILE_IMAGE, new TagTileImageData(alignment, icon6), true, false, 0, 24), new TagItem6(TagType4.TAG_TEXT, new TagTextData(alignment, text2, new CustomColor("#FFE4B284", "#FF895109")), false, true, DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(-3))), 4)}))), alignment, new CustomColor("#FF744C21", "#FFFFF0D5"), new CustomColor("#FF41260B", "#FFFFE3B9"), null, 48);
            } else {
                LabelIcon icon7 = it.getIcon();
                Icon icon8 = null;
                if (icon7 != null) {
                    icon8 = new Icon(icon7.getLightIcon(), icon7.getDarkIcon(), null, null, null, null, null, null);
                }
                String text3 = it.getText();
                if (text3 == null) {
                    text3 = "";
                }
                ArrayList tags = new ArrayList();
                if (icon8 != null) {
                    tags.add(new TagItem6(TagType4.TAG_ICON, new TagIconData(alignment, icon8), false, false, 0, 28));
                }
                tags.add(new TagItem6(TagType4.TAG_TEXT, new TagTextData(alignment, text3, new CustomColor("#FFFCDCE", "#FFE10543")), false, false, 0, 28));
                labelData = new GiftItemData(Collections.singletonList(new TagRow(tags)), alignment, null, null, new CustomColor("#57FE2C55", "#1FFE2C55"), 44);
            }
            arrayList.add(labelData);
        }
        // An empty input list gives a LabelListData with an empty list.
        return new LabelListData(arrayList);
    }
}
