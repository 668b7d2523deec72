/*
 * Immutable wrapper around one RecoveryType, compared, hashed and printed by that value.
 */
package app.ui;

public final class RecoveryV2Data {
    public final RecoveryType recoverType;

    public RecoveryV2Data() {
        this(0);
    }

    /**
     * The no-argument and int constructors both end at RecoveryType.NOT_SET; the int argument is
     * never stored.
     */
    public RecoveryV2Data(int i) {
        this(RecoveryType.NOT_SET);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoveryV2Data)) {
            return false;
        }
        return this.recoverType == ((RecoveryV2Data) obj).recoverType;
    }

    public final int hashCode() {
        // Delegates to the stored type's hash, so records that compare equal hash alike.
        return this.recoverType.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("RecoveryV2Data(recoverType=").append(this.recoverType).append(')'));
    }

    public RecoveryV2Data(RecoveryType recoverType) {
        this.recoverType = recoverType;
    }
}
