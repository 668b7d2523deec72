/*
 * Keeps one ReviewGalleryRepository per instance id in the shared
 * ReviewGalleryRepository.instances map. getOrCreate creates and stores a repository on first use.
 * evict removes the repository and empties its product, shop and translation caches.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class ReviewCacheRegistry {
    public static void evict(String instanceId) {
        // The repository is removed before its caches are emptied, so a later getOrCreate with
        // this id builds a fresh one; an unknown id does nothing.
        ReviewGalleryRepository repository = ReviewGalleryRepository.instances.remove(instanceId);
        if (repository != null) {
            repository.productCacheStore.clear();
            repository.productCacheEntry.clear();
            repository.shopCacheEntry.clear();
            repository.shopCacheStore.clear();
            repository.translationCache.cacheDelegate.clear();
        }
    }

    public static ReviewGalleryRepository getOrCreate(String instanceId) {
        // The cast throws ClassCastException if instances is any map type other than
        // LinkedHashMap.
        LinkedHashMap map = (LinkedHashMap) ReviewGalleryRepository.instances;
        Object repository = map.get(instanceId);
        // A missing key and a stored null value both lead to a new repository that replaces the
        // entry.
        if (repository == null) {
            repository = new ReviewGalleryRepository();
            map.put(instanceId, repository);
        }

        return (ReviewGalleryRepository) repository;
    }
}
