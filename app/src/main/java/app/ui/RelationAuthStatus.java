/*
 * Holds four immutable flags from one relation-auth step: the starting actual and user
 * permissions, whether the step succeeded, and whether a popup was blocked. Instances come from a
 * mask-taking constructor that can force flags false, or from copy$default. Two statuses compare
 * and hash by all four flags.
 */
package app.ui;

public final class RelationAuthStatus {
    public final boolean initActualPermission;
    public final boolean initUserPermission;
    public final boolean isSuccess;
    public final boolean didBlockPopup;

    public RelationAuthStatus() {
        // Mask 15 has bits 1, 2 and 4 set, so every flag comes out false.
        this(false, false, false, 15);
    }

    /**
     * Each set bit forces its flag false instead of using the argument, and didBlockPopup is
     * always false here. For example, mask 2 with all arguments true gives actual true, user false
     * and success true.
     */
    public RelationAuthStatus(boolean actualPermission, boolean userPermission, boolean success, int mask) {
        this((mask & 1) != 0 ? false : actualPermission, (mask & 2) != 0 ? false : userPermission, (mask & 4) != 0 ? false : success, false);
    }

    /**
     * Stores the four flags as given; among the constructors here, only this one can set
     * didBlockPopup.
     */
    public RelationAuthStatus(boolean actualPermission, boolean userPermission, boolean success, boolean blockedPopup) {
        this.initActualPermission = actualPermission;
        this.initUserPermission = userPermission;
        this.isSuccess = success;
        this.didBlockPopup = blockedPopup;
    }

    /**
     * Bits 1, 2, 4 and 8 keep the existing field. A clear bit gives false for the two permission
     * flags, success for isSuccess and blockedPopup for didBlockPopup. For example, mask 3 with
     * success true keeps both permissions, sets isSuccess true and uses blockedPopup for
     * didBlockPopup.
     */
    public static RelationAuthStatus copy$default(RelationAuthStatus relationAuthStatus, boolean success, boolean blockedPopup, int mask) {
        boolean successValue;
        boolean actualPermission = (mask & 1) != 0 ? relationAuthStatus.initActualPermission : false;
        boolean userPermission = (mask & 2) != 0 ? relationAuthStatus.initUserPermission : false;
        if ((mask & 4) != 0) {
            successValue = relationAuthStatus.isSuccess;
        } else {
            successValue = success;
        }
        if ((mask & 8) != 0) {
            blockedPopup = relationAuthStatus.didBlockPopup;
        }
        return new RelationAuthStatus(actualPermission, userPermission, successValue, blockedPopup);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelationAuthStatus)) {
            return false;
        }
        RelationAuthStatus relationAuthStatus = (RelationAuthStatus) obj;
        if (this.initActualPermission != relationAuthStatus.initActualPermission) {
            return false;
        }
        if (this.initUserPermission != relationAuthStatus.initUserPermission) {
            return false;
        }
        if (this.isSuccess != relationAuthStatus.isSuccess) {
            return false;
        }
        return this.didBlockPopup == relationAuthStatus.didBlockPopup;
    }

    @Override
    public final int hashCode() {
        // Folds the four flag hashes in field order with multiplier 31, over the same fields
        // equals compares, so equal statuses hash alike.
        return (((((ViewUtils5.hashBoolean(this.initActualPermission) * 31) + ViewUtils5.hashBoolean(this.initUserPermission)) * 31) + ViewUtils5.hashBoolean(this.isSuccess)) * 31) + ViewUtils5.hashBoolean(this.didBlockPopup);
    }

    @Override
    public final String toString() {
        // Renders all four fields in declaration order inside RelationAuthStatus(...).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("RelationAuthStatus(initActualPermission=");
        sb.append(this.initActualPermission);
        sb.append(", initUserPermission=");
        sb.append(this.initUserPermission);
        sb.append(", isSuccess=");
        sb.append(this.isSuccess);
        sb.append(", didBlockPopup=");
        sb.append(this.didBlockPopup);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
