/*
 * Holds one effect use, and EffectModificationLogger.toModification turns it into an upload
 * record.
 */
package app.ui;

public final class EffectUseInfo2 {
    public final String effectName;
    public final long startTime;
    public final long subType;
    public final long effectId;
    public final String resourceId;
    public final String scene;
    public final String imprPosition;
    public final String extraInfo;
    public final String resourceUrl;

    /**
     * effectId, subType and startTime are all longs and come before the strings, so passing two of
     * them in the wrong order still compiles.
     */
    public EffectUseInfo2(long effectId, long subType, long startTime, String resourceId, String effectName, String scene, String imprPosition, String extraInfo, String resourceUrl) {
        this.effectId = effectId;
        this.resourceId = resourceId;
        this.effectName = effectName;
        this.scene = scene;
        this.subType = subType;
        this.startTime = startTime;
        this.imprPosition = imprPosition;
        this.extraInfo = extraInfo;
        this.resourceUrl = resourceUrl;
    }
}
