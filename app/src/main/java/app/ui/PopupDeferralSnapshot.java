/*
 * Immutable value object holding four boolean flags, named for conditions a popup may wait on and
 * for the first account being on the login scene. Equality, hashing and the string form all use
 * exactly these four fields in declaration order. Two snapshots with the same flags are therefore
 * interchangeable in comparisons and as map or set keys.
 */
package app.ui;

public final class PopupDeferralSnapshot {
    public final boolean untilNujFinishes;
    public final boolean untilLoginPanelDismissed;
    public final boolean untilPostRegistrationFinishes;
    public final boolean firstAccountOnLoginScene;

    public PopupDeferralSnapshot(boolean untilNujFinishes, boolean untilLoginPanelDismissed, boolean untilPostRegistrationFinishes, boolean firstAccountOnLoginScene) {
        this.untilNujFinishes = untilNujFinishes;
        this.untilLoginPanelDismissed = untilLoginPanelDismissed;
        this.untilPostRegistrationFinishes = untilPostRegistrationFinishes;
        this.firstAccountOnLoginScene = firstAccountOnLoginScene;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Uses instanceof rather than a class comparison, which is sound only because the class is
        // final and cannot be subclassed.
        if (!(other instanceof PopupDeferralSnapshot)) return false;
        PopupDeferralSnapshot that = (PopupDeferralSnapshot) other;
        if (this.untilNujFinishes != that.untilNujFinishes) return false;
        if (this.untilLoginPanelDismissed != that.untilLoginPanelDismissed) return false;
        if (this.untilPostRegistrationFinishes != that.untilPostRegistrationFinishes) return false;
        return this.firstAccountOnLoginScene == that.firstAccountOnLoginScene;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 combination in declaration order, so swapping two differing
        // flags changes the hash. It stays consistent with equals because both read the same four
        // fields.
        int result = ViewUtils5.hashBoolean(this.untilNujFinishes);
        result = result * 31 + ViewUtils5.hashBoolean(this.untilLoginPanelDismissed);
        result = result * 31 + ViewUtils5.hashBoolean(this.untilPostRegistrationFinishes);
        return result * 31 + ViewUtils5.hashBoolean(this.firstAccountOnLoginScene);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Yields text of the form PopupDeferralSnapshot(untilNujFinishes=true,
        // untilLoginPanelDismissed=false, ...), with the fields in declaration order.
        sb.append("PopupDeferralSnapshot(untilNujFinishes=").append(this.untilNujFinishes);
        sb.append(", untilLoginPanelDismissed=").append(this.untilLoginPanelDismissed);
        sb.append(", untilPostRegistrationFinishes=").append(this.untilPostRegistrationFinishes);
        sb.append(", firstAccountOnLoginScene=").append(this.firstAccountOnLoginScene);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
