/*
 * Warms the image cache with item icons: unless IconPrefetchSwitch reports disabled, it walks the
 * items CollectionUtils.take returns for a count of 5, takes the first icon URL of each, and
 * starts a pipeline prefetch only for non-empty URLs not already cached. It returns Unit on every
 * path.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

// Prefetches icons for the first 5 items
public final class PrefetchIconsMapper<T, R> implements ResultMapper<Iterable<?>, Unit> {
    
    public static final PrefetchIconsMapper INSTANCE = new PrefetchIconsMapper<>();
    
    @Override
    public Unit apply(Iterable<?> wrapperList) {
        if (IconPrefetchSwitch.isDisabled()) {
            return Unit.INSTANCE;
        }
        
        List<?> firstFive = CollectionUtils.take(wrapperList, 5);
        Iterator<?> iter = firstFive.iterator();
        
        while (iter.hasNext()) {
            // Each element must be an IconHolder; any other element throws ClassCastException and
            // ends the walk, skipping the remaining items.
            IconHolder iconHolder = (IconHolder) iter.next();
            EntityHolder entityHolder = EffectClassResolver.resolve(iconHolder);
            
            // Get icon URL and prefetch it if not cached yet
            EntityWrapper iconEntity = entityHolder.getIconUrl();
            List<String> iconUrls = iconEntity.getUrlList();
            String firstIconUrl = CollectionUtils.firstOrNull(iconUrls);
            
            if (firstIconUrl != null && !firstIconUrl.isEmpty()) {
                boolean exists = ImageCacheChecker.isCached(UriProtector.parse(firstIconUrl));
                
                // The cache check avoids issuing a request for an icon that is already stored.
                if (!exists) {
                    IconImageRequest imageRequest = IconImageRequest.of(firstIconUrl);
                    ImagePipelineHandle cache = ImageCacheManager.getInstance().getPipeline();
                    cache.prefetch(imageRequest, null);
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
