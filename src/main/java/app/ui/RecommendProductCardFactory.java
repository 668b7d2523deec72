/*
 * Creates MixMallItemWrapper objects for "feed_recommend_product_card" entries from raw maps,
 * substituting an empty map when none is given, then assigns each an id in postProcess. The id
 * comes from the path of the item's GecCard schema itself, unlike LynxItemFactory, which first
 * reads a url query parameter. It falls back to the itemKey hash when there is no schema or no
 * path.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoGecCardDTO;

import java.util.Map;

/**
 * 推荐商品卡片
 */
public final class RecommendProductCardFactory implements ViewObjectFactory<Map<String, Object>, LynxItemVo> {

    public final Class<Map<String, Object>> mapClass = (Class<Map<String, Object>>) (Class) Map.class;

    @NonNull
    @Override
    public final String getType() {
        return "feed_recommend_product_card";
    }

    @NonNull
    @Override
    public final Class<Map<String, Object>> getValueClass() {
        return this.mapClass;
    }

    @NonNull
    @Override
    public final LynxItemVo create(Map<String, Object> value, @NonNull CacheStore4 parser) {
        Map<String, ? extends Object> map = (Map<String, ? extends Object>) value;
        if (map == null) {
            map = MapUtilsKt.emptyMap();
        }
        return new MixMallItemWrapper(map);
    }

    @NonNull
    @Override
    public final LynxItemVo postProcess(@NonNull LynxItemVo vo) {
        // Holds the computed id hash, which is stored into the wrapper's position field; it stays
        // 0 when itemKey is null and no path is found.
        int position = 0;
        try {
            MixMallItemWrapper impl = (MixMallItemWrapper) vo;
            ECMixMallItemInfoGecCardDTO gecCard;
            ECMixMallItemInfoDTO itemInfo = impl.itemInfo;
            String schema = (itemInfo == null || (gecCard = itemInfo.gecCard) == null) ? null : gecCard.schema;

            if (schema != null) {
                // For example, a schema with path /card and itemKey p7 gives the hashCode of
                // [/card]_[p7].
                String pagePath = UriProtector.parse(schema).getPath();
                if (pagePath == null) {
                    String str = impl.itemKey;
                    if (str != null) position = str.hashCode();
                } else {
                    // id 为 [path]_[item_key]
                    position = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append('[')
                                    .append(pagePath)
                                    .append("]_[")
                                    .append(impl.itemKey)
                                    .append(']')
                    ).hashCode();
                }
            } else {
                String str = impl.itemKey;
                if (str != null) position = str.hashCode();
            }
        } catch (Exception e) {
            // Any exception during parsing falls back to the itemKey hash.
            String str = vo.itemKey;
            if (str != null) position = str.hashCode();
        }
        ((MixMallItemWrapper) vo).position = position;
        return vo;
    }
}
