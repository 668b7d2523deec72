/*
 * Turns a translation result into a cached caption file at filePath and returns the path paired
 * with the result. Each call registers the path in CaptionsDiskCache.cache and counts toward
 * CaptionsDiskCache.writeCount. When writeCount reaches prefetchLimit, the cache's current keys
 * are saved through the keva service, so the index survives a restart.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.model.RealtimeCaptionsTranslationResult;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class CaptionsTranslationMapper<T, R> implements ResultMapper4 {

    public final String filePath;

    public CaptionsTranslationMapper(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final Object apply(Object input) {
        RealtimeCaptionsTranslationResult translationResult = (RealtimeCaptionsTranslationResult) input;
        // Reading CACHE_DIR forces CaptionsDiskCache's static initializer to run, loading or
        // resetting the disk cache before this write.
        String cacheDir = CaptionsDiskCache.CACHE_DIR;
        String path = filePath;
        AutoCutSettings directoryManager = AutoCutSettings.manager;
        directoryManager.clearDir(path);
        if (!directoryManager.isCached(path)) {
            directoryManager.ensureFile(path);
        }

        CaptionsDiskCache.writeCount++;

        LruCache10 cache = CaptionsDiskCache.cache;
        cache.put(path, path);
        // Persist the cached paths once enough new entries were written
        if (CaptionsDiskCache.writeCount >= CaptionsDiskCache.prefetchLimit) {
            CaptionsDiskCache.writeCount = 0;

            CaptionKevaServiceHolder.getCaptionKevaService().saveCachedPaths(ListUtils17.toList(((LinkedHashMap) cache.snapshot()).keySet()));
        }

        // A failed write still returns the result, but with an empty path instead of filePath.
        if (FileUtils4.writeContent(path, translationResult.translatedContent)) {
            return new Pair<>(filePath, translationResult);
        }

        return new Pair<>("", translationResult);
    }

}
