/*
 * Memory-pressure listener that caches an Aweme model's data under its key once the reported
 * pressure level scores above Critical.
 */
package app.ui;

public final class CriticalScoreCacheTrigger implements ScoreListener {

    public final String cacheKey;
    public final String tag;
    public final AwemeModel<?, ?> model;

    public CriticalScoreCacheTrigger(String key, String id, AwemeModel<?, ?> model) {
        this.cacheKey = key;
        this.tag = id;
        this.model = model;
    }

    @Override
    public final void onCriticalScore(MemInfo info) {
        // The comparison is strict, so a level scoring exactly as Critical does not trigger
        // caching.
        if (info.level.getScore() > PressureLevel.Critical.getScore()) {
            RecreateCache.cacheData(cacheKey, tag, model);
        }
    }
}
