/*
 * A StageInfo that adds a hasMetaCache flag. It passes success true, error code 0, an empty reason
 * and zero times to the base. It keeps its own stage field, which getStage and setStage read and
 * write, so the base class's stage field keeps the constructor value. Equality, hashing and text
 * cover only stage and hasMetaCache.
 */
package app.ui;

public final class MetaLoadStageInfo extends StageInfo {
    public Stage stage;
    public boolean hasMetaCache;

    @Override
    public Stage getStage() {
        return this.stage;
    }

    @Override
    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public final boolean getHasMetaCache() {
        return this.hasMetaCache;
    }

    public final void setHasMetaCache(boolean hasMetaCache) {
        this.hasMetaCache = hasMetaCache;
    }

    public MetaLoadStageInfo(Stage stage, boolean hasMetaCache) {
        super(stage, true, 0, "", 0L, 0L);
        this.stage = stage;
        this.hasMetaCache = hasMetaCache;
    }

    public final MetaLoadStageInfo copy(Stage stage, boolean hasMetaCache) {
        return new MetaLoadStageInfo(stage, hasMetaCache);
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("MetaLoadStageInfo(stage=")
                .append(this.stage).append(", hasMetaCache=").append(this.hasMetaCache).append(')'));
    }

    @Override
    public int hashCode() {
        // Stage must be non-null or this throws; the base fields do not affect the hash.
        return this.stage.hashCode() * 31 + HashCodes.ofBoolean(this.hasMetaCache);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaLoadStageInfo)) {
            return false;
        }
        MetaLoadStageInfo info = (MetaLoadStageInfo) other;
        // Stages are compared by reference, and times, success and error fields are ignored, so
        // two infos that differ only in timing are equal.
        if (this.stage != info.stage) {
            return false;
        }
        return this.hasMetaCache == info.hasMetaCache;
    }
}
