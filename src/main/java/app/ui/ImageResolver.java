/*
 * Keeps a process-wide map from gift id to a resource key and uses it to swap a gift's image or
 * resource id for the matching entry in that gift's own resource map. applyResourceOverrides
 * merges new entries into the map and rewrites image and icon on each listed gift that has a
 * usable match. The resolve methods read the same map and fall back to the given default, or to
 * the gift's own value, when there is no key, no resource or no image.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftResource;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helper responsible for resolving appropriate {@link ImageModel}s based on runtime overrides.
 */
public final class ImageResolver {

    /**
     * Entries accumulate across calls, since this code adds or overwrites them but never removes
     * any.
     */
    public static final Map<Long, String> giftImageOverrides = new LinkedHashMap<>();

    /**
     * 根据 giftId 解析最终应使用的图片。
     * 优先使用资源覆盖图片，回退到礼物默认图片。
     */
    public static ImageModel resolveImage(long giftId, ImageModel defaultImage) {
        Gift gift = GiftLookup.getGift(giftId);
        if (gift == null) {
            // An unknown gift id returns the default unchanged, even when that default is null.
            return defaultImage;
        }
        // 包含 default 逻辑，优先匹配资源覆盖
        ImageModel resolvedImage = defaultImage != null ? defaultImage : gift.image;
        return resolveResourceImage(gift, resolvedImage);
    }

    /**
     * 根据礼物实例与默认图片得到最终图片。
     */
    public static ImageModel resolveResourceImage(Gift gift, ImageModel defaultImage) {
        if (gift == null) {
            return defaultImage;
        }
        // No override for this gift means the default passes straight through.
        Object resourceKey = giftImageOverrides.get(gift.id);
        if (resourceKey == null) {
            return defaultImage;
        }
        GiftResource resource = gift.giftResources.get(resourceKey);
        if (resource != null && resource.image != null) {
            return resource.image;
        }
        return defaultImage;
    }

    /**
     * 返回礼物应使用的资源 ID，优先使用覆盖资源。
     */
    public static long resolveResourceId(Gift gift) {
        if (gift == null) {
            return 0L;
        }
        Object resourceKey = giftImageOverrides.get(gift.id);
        if (resourceKey == null) {
            return gift.resourceId;
        } else {
            GiftResource resource = gift.giftResources.get(resourceKey);
            // A key whose resource is missing falls back to the gift's own resource id; a null
            // gift yields 0.
            return resource == null ? gift.resourceId : resource.id;
        }
    }

    /**
     * 处理礼物资源覆盖信息，将覆盖图片应用到礼物页面。
     *
     * @param pages             礼物页面数据（可为空）
     * @param resourceOverrides giftId -> 资源键 的映射
     */
    public static void applyResourceOverrides(List pages, Map resourceOverrides) {
        if (resourceOverrides != null) {
            // Merged before the emptiness check, so entries from earlier calls still apply when
            // this call passes null overrides.
            giftImageOverrides.putAll(resourceOverrides);
        }
        if (giftImageOverrides.isEmpty() || pages == null) {
            return;
        }
        for (GiftPage page : (List<GiftPage>) pages) {
            for (Gift gift : page.gifts) {
                Object resourceKey = giftImageOverrides.get(gift.id);
                if (resourceKey != null) {
                    GiftResource resource = gift.giftResources.get(resourceKey);
                    if (resource != null && resource.image != null) {
                        // Both image and icon take the override image, so later readers of the
                        // gift see it without calling the resolve methods.
                        gift.image = resource.image;
                        gift.icon = resource.image;
                    }
                }
            }
        }
    }
}
