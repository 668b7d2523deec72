/*
 * Mutable pair of two boolean flags whose equality, hash and text form all come from both fields,
 * so two instances with the same flags compare equal.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AgeGraduationState {

    /**
     * Both flags are public and mutable, so changing one after the object is put in a hash-based
     * collection changes its hash.
     */
    public boolean readStatus;

    public boolean activityStatus;
    public AgeGraduationState(boolean readStatus, boolean activityStatus) {
        this.readStatus = readStatus;
        this.activityStatus = activityStatus;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, which then gives false.
        if (!(other instanceof AgeGraduationState)) return false;
        AgeGraduationState rhs = (AgeGraduationState) other;
        return this.readStatus == rhs.readStatus && this.activityStatus == rhs.activityStatus;
    }

    @Override
    public int hashCode() {
        // Weights the readStatus hash by 31 before adding the activityStatus hash, so which field
        // holds which value affects the result.
        return 31 * ViewUtils5.hashBoolean(this.readStatus) + ViewUtils5.hashBoolean(this.activityStatus);
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("AgeGraduationState(readStatus=")
                .append(this.readStatus)
                .append(", activityStatus=")
                .append(this.activityStatus)
                .append(')');
        return StringBuilderUtils.toText(sb);
    }
}
