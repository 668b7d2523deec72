/*
 * Records a main-frame load stage with two flags: whether a main-frame preload and whether a
 * source cache were present. It is a mutable value object over StageInfo. The constructor passes
 * the stage up with fixed defaults and keeps its own copy, which getStage and setStage read and
 * write. equals, hashCode and toString use exactly these three fields and never consult the
 * superclass. Changing a field through a setter therefore changes equality and the hash as well.
 */
package app.ui;

public final class MainFrameLoadStageInfo extends StageInfo {
    public boolean hasMainFramePreload;
    public boolean hasMainFrameSourceCache;
    public Stage stage;

    /**
     * Forwards the stage with fixed values true, 0, "", 0L and 0L for the superclass's other
     * parameters, so instances differ in the base state only by stage.
     */
    public MainFrameLoadStageInfo(Stage stage, boolean hasMainFramePreload, boolean hasMainFrameSourceCache) {
        super(stage, true, 0, "", 0L, 0L);
        this.stage = stage;
        this.hasMainFramePreload = hasMainFramePreload;
        this.hasMainFrameSourceCache = hasMainFrameSourceCache;
    }

    /**
     * Builds a fresh instance from the arguments alone; nothing is taken from this object.
     */
    public final MainFrameLoadStageInfo copy(Stage stage, boolean hasMainFramePreload, boolean hasMainFrameSourceCache) {
        return new MainFrameLoadStageInfo(stage, hasMainFramePreload, hasMainFrameSourceCache);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean samePreload;
        boolean sameSourceCache;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainFrameLoadStageInfo)) {
            return false;
        }
        MainFrameLoadStageInfo mainFrameLoadStageInfo = (MainFrameLoadStageInfo) obj;
        // Stage is compared by identity, not with equals, and equality also needs both flags to
        // match.
        if (this.stage != mainFrameLoadStageInfo.stage) {
            return false;
        }
        if (this.hasMainFramePreload != mainFrameLoadStageInfo.hasMainFramePreload) {
            samePreload = false;
        } else {
            samePreload = true;
        }
        if (samePreload) {
            if (this.hasMainFrameSourceCache != mainFrameLoadStageInfo.hasMainFrameSourceCache) {
                sameSourceCache = false;
            } else {
                sameSourceCache = true;
            }
            if (sameSourceCache) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final boolean getHasMainFramePreload() {
        return this.hasMainFramePreload;
    }

    public final boolean getHasMainFrameSourceCache() {
        return this.hasMainFrameSourceCache;
    }

    @Override
    public final Stage getStage() {
        return this.stage;
    }

    @Override
    public final int hashCode() {
        // With stage hash s this is (s*31 + hashBoolean(preload))*31 + hashBoolean(cache). A null
        // stage makes this throw NullPointerException, although equals accepts it.
        return (((this.stage.hashCode() * 31) + ViewExtensions.hashBoolean(this.hasMainFramePreload)) * 31) + ViewExtensions.hashBoolean(this.hasMainFrameSourceCache);
    }

    public final void setHasMainFramePreload(boolean hasMainFramePreload) {
        this.hasMainFramePreload = hasMainFramePreload;
    }

    public final void setHasMainFrameSourceCache(boolean hasMainFrameSourceCache) {
        this.hasMainFrameSourceCache = hasMainFrameSourceCache;
    }

    @Override
    public final void setStage(Stage stage) {
        this.stage = stage;
    }

    @Override
    public final String toString() {
        // Produces text such as MainFrameLoadStageInfo(stage=X, hasMainFramePreload=true,
        // hasMainFrameSourceCache=false).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("MainFrameLoadStageInfo(stage=");
        newBuilder.append(this.stage);
        newBuilder.append(", hasMainFramePreload=");
        newBuilder.append(this.hasMainFramePreload);
        newBuilder.append(", hasMainFrameSourceCache=");
        newBuilder.append(this.hasMainFrameSourceCache);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
