/*
 * Immutable settings for one detection stage: an optional target, whether to skip the automatic
 * move to the next stage, whether to vibrate, and a transition delay. Equality, hashing and text
 * form cover all four values.
 */
package app.ui;

public final class DetectConfig2 {
    public final DetectTarget2 detectTarget;
    public final boolean needVibration;
    public final long delayTimeMillisWhenTransition;
    public final boolean skipAutoTransitionToNextStage;

    public DetectConfig2() {
        // Mask 15 sets every default bit, so this yields a null target and both flags false.
        this(null, false, false, 15);
    }

    /**
     * Bits 1, 2 and 4 of i each replace the matching argument with its default; for example i = 2
     * with target T, true, true gives target T, skip false, vibration true.
     */
    public DetectConfig2(DetectTarget2 detectTarget, boolean skipAutoTransitionToNextStage, boolean needVibration, int i) {
        detectTarget = (i & 1) != 0 ? null : detectTarget;
        skipAutoTransitionToNextStage = (i & 2) != 0 ? false : skipAutoTransitionToNextStage;
        needVibration = (i & 4) != 0 ? false : needVibration;
        this.detectTarget = detectTarget;
        this.skipAutoTransitionToNextStage = skipAutoTransitionToNextStage;
        this.needVibration = needVibration;
        // The delay is always 0, since no constructor accepts it.
        this.delayTimeMillisWhenTransition = 0L;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetectConfig2)) {
            return false;
        }
        DetectConfig2 detectConfig2 = (DetectConfig2) obj;
        // The target is compared by reference with !=, not with equals.
        if (this.detectTarget != detectConfig2.detectTarget || this.skipAutoTransitionToNextStage != detectConfig2.skipAutoTransitionToNextStage || this.needVibration != detectConfig2.needVibration || this.delayTimeMillisWhenTransition != detectConfig2.delayTimeMillisWhenTransition) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        DetectTarget2 detectTarget = this.detectTarget;
        // Combines fields as ((target*31 + skip)*31 + vibration)*31 + delay, with a null target
        // counting as 0.
        return HashCodes.longHash(this.delayTimeMillisWhenTransition) + ((HashCodes.booleanHash(this.needVibration) + ((HashCodes.booleanHash(this.skipAutoTransitionToNextStage) + ((detectTarget == null ? 0 : detectTarget.hashCode()) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DetectConfig(detectTarget=");
        newBuilder.append(this.detectTarget);
        newBuilder.append(", skipAutoTransitionToNextStage=");
        newBuilder.append(this.skipAutoTransitionToNextStage);
        newBuilder.append(", needVibration=");
        newBuilder.append(this.needVibration);
        newBuilder.append(", delayTimeMillisWhenTransition=");
        newBuilder.append(this.delayTimeMillisWhenTransition);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
