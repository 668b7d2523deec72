/*
 * Immutable pair of a load scene and a load status, with equality on both fields; PageDrawListener
 * stores one as NearbyEvent.lastQualityRecord.
 */
package app.ui;

public final class PageQualityRecord {
    public final NearbyEventType loadScene;
    public final LoadStatus4 loadStatus;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageQualityRecord)) {
            return false;
        }
        PageQualityRecord pageQualityRecord = (PageQualityRecord) obj;
        return this.loadScene == pageQualityRecord.loadScene && this.loadStatus == pageQualityRecord.loadStatus;
    }

    public final int hashCode() {
        // Standard 31-multiplier hash; it throws if either field is null, while equals accepts
        // null fields.
        return loadStatus.hashCode() + (loadScene.hashCode() * 31);
    }

    public final String toString() {
        // Printed label reads CurrentLoadSceneStatus rather than the class name.
        StringBuilder sb = StringBuilderUtils.newBuilder().append("CurrentLoadSceneStatus(loadScene=").append(loadScene).append(", loadStatus=").append(loadStatus).append(')');
        return StringBuilderUtils.toStringAndRelease(sb);
    }

    public PageQualityRecord(NearbyEventType nearbyEventType, LoadStatus4 loadStatus4) {
        this.loadScene = nearbyEventType;
        this.loadStatus = loadStatus4;
    }
}
