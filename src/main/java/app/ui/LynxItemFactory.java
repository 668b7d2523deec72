/*
 * Turns raw maps registered under "lynx_item" into LynxItemVoImpl objects, then assigns each one a
 * numeric id. create only wraps the map and substitutes an empty map when none is given.
 * postProcess builds the id from the path of the page URL carried in the item's Lynx schema
 * combined with itemKey, and falls back to itemKey alone whenever that path cannot be obtained.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoLynxDTO;

import java.util.Map;

public final class LynxItemFactory implements ViewObjectFactory<Map<String, Object>, LynxItemVo> {

    public final Class<Map<String, Object>> mapClass = (Class<Map<String, Object>>) (Class) Map.class;

    @NonNull
    @Override
    public final String getType() {
        return "lynx_item";
    }

    @NonNull
    @Override
    public final Class<Map<String, Object>> getValueClass() {
        return this.mapClass;
    }

    @NonNull
    @Override
    public final LynxItemVo create(Map<String, Object> value, @NonNull CacheStore4 cacheStore) {
        Map<String, ? extends Object> map = (Map<String, ? extends Object>) value;
        if (map == null) {
            map = MapUtilsKt.emptyMap();
        }
        return new LynxItemVoImpl(map);
    }

    @NonNull
    @Override
    public final LynxItemVo postProcess(@NonNull LynxItemVo vo) {
        // Stays 0 when every source is missing, for example a null itemKey with no usable schema.
        int hash = 0;
        try {
            LynxItemVoImpl impl = (LynxItemVoImpl) vo;

            // id 由 schema 中 url 参数的 path 与 itemKey 组合生成
            ECMixMallItemInfoLynxDTO lynx;
            ECMixMallItemInfoDTO itemInfo = impl.itemInfo;
            String schema = (itemInfo == null || (lynx = itemInfo.lynx) == null) ? null : lynx.schema;

            if (schema != null) {
                // The schema's "url" query parameter names the target page; its path is what ties
                // the id to a page.
                String toUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        UriProtector.parse(schema), "url");
                if (toUrl == null) {
                    // 如果没有 toUrl, 使用 itemKey 的 hash 作为默认 id
                    String str = impl.itemKey;
                    if (str != null) hash = str.hashCode();
                } else {
                    String path = UriProtector.parse(toUrl).getPath();
                    if (path == null) {
                        String str = impl.itemKey;
                        if (str != null) hash = str.hashCode();
                    } else {
                        // id 为 [path]_[item_key]
                        String id = StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                        .append('[')
                                        .append(path)
                                        .append("]_[")
                                        .append(impl.itemKey)
                                        .append(']')
                        );
                        // For example, path /shop/list and itemKey k1 give the string
                        // [/shop/list]_[k1], whose hashCode becomes the id; the same key under a
                        // different path yields a different id.
                        hash = id.hashCode();
                    }
                }
            } else {
                String str = impl.itemKey;
                if (str != null) hash = str.hashCode();
            }
        } catch (Exception e) {
            // Any exception while reading the schema falls back to the plain itemKey hash.
            String str = vo.itemKey;
            if (str != null) hash = str.hashCode();
        }
        ((LynxItemVoImpl) vo).hash = hash;
        return vo;
    }
}
