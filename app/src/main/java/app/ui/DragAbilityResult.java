/*
 * Immutable result saying whether a drag may be tracked horizontally and whether vertically. It is
 * compared, hashed and printed by both flags.
 */
package app.ui;

public final class DragAbilityResult {
    public final boolean trackHorizontalAbility;
    public final boolean trackVerticalAbility;

    public DragAbilityResult(boolean trackHorizontalAbility, boolean trackVerticalAbility) {
        this.trackHorizontalAbility = trackHorizontalAbility;
        this.trackVerticalAbility = trackVerticalAbility;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DragAbilityResult)) return false;
        DragAbilityResult dragAbilityResult = (DragAbilityResult) object;
        return this.trackHorizontalAbility == dragAbilityResult.trackHorizontalAbility && this.trackVerticalAbility == dragAbilityResult.trackVerticalAbility;
    }

    public final int hashCode() {
        // Adds 31 times the horizontal flag's ViewUtils5.hashBoolean value to the vertical flag's.
        // When the two boolean hashes differ, swapping the flags changes the result.
        return (ViewUtils5.hashBoolean(this.trackHorizontalAbility) * 31) + ViewUtils5.hashBoolean(this.trackVerticalAbility);
    }

    public final String toString() {
        // Builds the text in field order, e.g. DragAbilityResult(trackHorizontalAbility=true,
        // trackVerticalAbility=false), and finishes it through StringBuilderUtils.build.
        StringBuilder sb = StringBuilderUtils.newBuilder().append("DragAbilityResult(trackHorizontalAbility=").append(this.trackHorizontalAbility).append(", trackVerticalAbility=").append(this.trackVerticalAbility).append(')');
        return StringBuilderUtils.build(sb);
    }
}
