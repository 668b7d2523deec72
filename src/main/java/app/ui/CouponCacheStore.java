/*
 * Keeps a process-wide cache of coupon claim states and uses it to filter a SKU voucher's
 * best-voucher lists. putCache writes entries under keys built by cacheKey, and the two filter
 * methods read them back. An entry with claim status 3 or 4 removes the matching id or meta. A
 * missing entry or a null status keeps it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.CouponCache;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherMeta;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuVoucher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class CouponCacheStore {

    public static final Map<String, CouponCache> cache = new LinkedHashMap();

    /**
     * Returns null when skuVoucher or its id list is null. Otherwise it returns a new list in
     * source order, without empty ids and without ids cached with status 3 or 4.
     */
    public static List filterUnclaimedTypeIds(SkuVoucher skuVoucher) {
        List typeIds = null;
        if (skuVoucher != null) {
            List<String> bestVoucherTypeIds = skuVoucher.bestVoucherTypeIds;
            if (bestVoucherTypeIds != null) {
                ArrayList intermediate = new ArrayList();
                for (Object item : bestVoucherTypeIds) {
                    String id = (String) item;
                    if (StringUtils.isNotEmpty(id)) {
                        intermediate.add(item);
                    }
                }
                ArrayList ids = new ArrayList();
                for (Object item : intermediate) {
                    // Looks up the raw id, which matches only entries that putCache stored with a
                    // null or blank instanceKey, because only those use the type id alone as the
                    // key.
                    CouponCache cached = (CouponCache) cache.get((String) item);
                    if (cached != null) {
                        Integer claimStatus = cached.getClaimStatus();
                        if (claimStatus != null) {
                            int status = claimStatus.intValue();
                            if (status == 3 || status == 4) {
                                continue;
                            }
                        }
                    }
                    ids.add(item);
                }
                typeIds = ids;
            }
        }
        return typeIds;
    }

    /**
     * Filters metas the same way, except that metas with a null or blank voucherTypeId are dropped
     * and the cache key includes instanceKey.
     */
    public static List filterUnclaimedMetas(SkuVoucher skuVoucher) {
        List result = null;
        if (skuVoucher != null) {
            List<VoucherMeta> bestVoucherMetas = skuVoucher.bestVoucherMetas;
            if (bestVoucherMetas != null) {
                ArrayList filtered = new ArrayList();
                for (Object item : bestVoucherMetas) {
                    VoucherMeta meta = (VoucherMeta) item;
                    String typeId = meta.voucherTypeId;
                    if (typeId != null && !StringsKt.isBlank(typeId)) {
                        CouponCache cached = (CouponCache) cache.get(cacheKey(meta.voucherTypeId, meta.instanceKey));
                        if (cached != null) {
                            Integer claimStatus = cached.getClaimStatus();
                            if (claimStatus != null) {
                                int status = claimStatus.intValue();
                                if (status == 3 || status == 4) {
                                    continue;
                                }
                            }
                        }
                        filtered.add(item);
                    }
                }
                result = filtered;
            }
        }
        return result;
    }

    /**
     * Returns typeId alone when instanceKey is null or blank, and otherwise typeId, an underscore
     * and instanceKey. For example, ("T1","A") gives "T1_A" and ("T1"," ") gives "T1".
     */
    public static String cacheKey(String typeId, String instanceKey) {
        String result;
        if (instanceKey == null) {
            result = typeId;
        } else if (StringsKt.isBlank(instanceKey)) {
            result = typeId;
        } else {
            result = StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder().append(typeId).append('_').append(instanceKey));
        }
        return result;
    }

    public static void putCache(int claimStatus, String typeId, String instanceKey, String couponId) {
        // Replaces any earlier entry with the same key and stamps the new one with the current
        // wall-clock time in milliseconds.
        cache.put(cacheKey(typeId, instanceKey),
            new CouponCache(couponId, typeId, claimStatus, System.currentTimeMillis()));
    }
}
