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
     * Argument order is effectId, subType, startTime, resourceId, effectName, scene, imprPosition,
     * extraInfo, resourceUrl, which differs from the field order.
     */
    public EffectUseInfo2(long j, long j2, long j3, String str, String str2, String str3, String str4, String str5, String str6) {
        this.effectId = j;
        this.resourceId = str;
        this.effectName = str2;
        this.scene = str3;
        this.subType = j2;
        this.startTime = j3;
        this.imprPosition = str4;
        this.extraInfo = str5;
        this.resourceUrl = str6;
    }
}
