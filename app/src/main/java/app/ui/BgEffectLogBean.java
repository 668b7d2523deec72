/*
 * Holds one background effect use: ids, name, scene, impression position and sub type, plus the
 * time it was created. Equality and hashing look only at effectId, so two beans for the same
 * effect with different scenes or times are equal and collapse into one entry in sets or map keys.
 * EffectModificationLogger.reportBgEffectUse turns it into an upload record.
 */
package app.ui;

public final class BgEffectLogBean {
    public final String effectName;
    public final long effectId;
    public final String resourceId;
    public final String scene;
    public final String imprPosition;
    public final long subType;
    public final long startTime;

    public BgEffectLogBean(long effectId, String resourceId, String effectName, String scene, String imprPosition, long subType) {
        // The clock is read once, at construction, so startTime is the creation time rather than
        // the report time; the logger later divides it by 1000, e.g. 12345 ms becomes 12.
        long nowMillis = TimeUtils5.nowMillis();
        this.effectId = effectId;
        this.resourceId = resourceId;
        this.effectName = effectName;
        this.scene = scene;
        this.imprPosition = imprPosition;
        this.subType = subType;
        this.startTime = nowMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof BgEffectLogBean) && this.effectId == ((BgEffectLogBean) obj).effectId;
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, which keeps equal beans in the same
        // bucket.
        return ViewUtils5.hashLong(this.effectId);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BgEffectLogBean(effectId=");
        newBuilder.append(this.effectId);
        newBuilder.append(", resourceId=");
        newBuilder.append(this.resourceId);
        newBuilder.append(", effectName=");
        newBuilder.append(this.effectName);
        newBuilder.append(", scene=");
        newBuilder.append(this.scene);
        newBuilder.append(", imprPosition=");
        newBuilder.append(this.imprPosition);
        newBuilder.append(", subType=");
        newBuilder.append(this.subType);
        newBuilder.append(", startTime=");
        newBuilder.append(this.startTime);
        newBuilder.append(')');
        return StringBuilderUtils.toStr(newBuilder);
    }
}
