/*
 * Holds two integer share values, one for apply and one for invite, plus a long version tied only
 * to the apply share. It is a view state, and equals, hashCode and toString use all three fields.
 */
package app.ui;

public final class GuestShareRevenue implements ViewState {

    public int revenueShareForApply;
    public int revenueShareForInvite;
    /**
     * This is the only final field, while both share values can be reassigned. The invite share
     * has no version of its own.
     */
    public final long settingVersionForApply;

    public GuestShareRevenue() {
        this(0);
    }

    /**
     * The int argument is never read. This constructor, like the no-argument one, produces zero
     * for every field.
     */
    public GuestShareRevenue(int ignored) {
        this(0, 0, 0L);
    }

    public GuestShareRevenue(int revenueShareForApply, int revenueShareForInvite, long settingVersionForApply) {
        this.revenueShareForApply = revenueShareForApply;
        this.revenueShareForInvite = revenueShareForInvite;
        this.settingVersionForApply = settingVersionForApply;
    }

    public final String toString() {
        StringBuilder text = StringBuilderUtils.newBuilder().append("GuestShareRevenue(revenueShareForApply=").append(this.revenueShareForApply).append(", revenueShareForInvite=").append(this.revenueShareForInvite).append(", settingVersionForApply=").append(this.settingVersionForApply).append(')');
        return StringBuilderUtils.toText(text);
    }

    public final int hashCode() {
        // Chains the fields with 31. For apply 1, invite 2 and version 0 the result is
        // (1*31+2)*31+0 = 1023.
        return (((this.revenueShareForApply * 31) + this.revenueShareForInvite) * 31) + Long.hashCode(this.settingVersionForApply);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuestShareRevenue)) {
            return false;
        }
        GuestShareRevenue guestShareRevenue = (GuestShareRevenue) obj;
        if (this.revenueShareForApply != guestShareRevenue.revenueShareForApply) {
            return false;
        }
        if (this.revenueShareForInvite != guestShareRevenue.revenueShareForInvite) {
            return false;
        }
        return this.settingVersionForApply == guestShareRevenue.settingVersionForApply;
    }
}
