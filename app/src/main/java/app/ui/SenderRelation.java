/*
 * Immutable value of three relation flags (self anchor, team mate, self team), with field-wise
 * equality, hashing and a readable string.
 */
package app.ui;

public final class SenderRelation {

    public final boolean isSelfAnchor;

    public final boolean isTeamMate;

    public final boolean isSelfTeam;

    /**
     * The no-argument form sets all three flags to false.
     */
    public SenderRelation() {
        this(false, false, false);
    }

    public SenderRelation(boolean isSelfAnchor, boolean isTeamMate, boolean isSelfTeam) {
        this.isSelfAnchor = isSelfAnchor;
        this.isTeamMate = isTeamMate;
        this.isSelfTeam = isSelfTeam;
    }

    /**
     * Equal only to another SenderRelation whose three flags all match, compared in declaration
     * order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SenderRelation)) {
            return false;
        }
        SenderRelation senderRelation = (SenderRelation) o;
        if (this.isSelfAnchor != senderRelation.isSelfAnchor) {
            return false;
        }
        if (this.isTeamMate != senderRelation.isTeamMate) {
            return false;
        }
        return this.isSelfTeam == senderRelation.isSelfTeam;
    }

    /**
     * Folds the three flag hashes together with multiplier 31 in field order, so objects that are
     * equal by equals get equal hashes.
     */
    public int hashCode() {
        return (((ViewUtils.hashBoolean(this.isSelfAnchor) * 31) + ViewUtils.hashBoolean(this.isTeamMate)) * 31) + ViewUtils.hashBoolean(this.isSelfTeam);
    }

    /**
     * Example output: SenderRelation(isSelfAnchor=true, isTeamMate=false, isSelfTeam=false).
     */
    public String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("SenderRelation(isSelfAnchor=");
        stringBuilder.append(this.isSelfAnchor);
        stringBuilder.append(", isTeamMate=");
        stringBuilder.append(this.isTeamMate);
        stringBuilder.append(", isSelfTeam=");
        stringBuilder.append(this.isSelfTeam);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
