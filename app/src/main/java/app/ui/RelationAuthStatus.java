package app.ui;

/**
 * Value type; equals, hashCode and toString use all four flags.
 */
public final class RelationAuthStatus {
    public final boolean initActualPermission;
    public final boolean initUserPermission;
    public final boolean isSuccess;
    public final boolean didBlockPopup;

    public RelationAuthStatus() {
        // Mask 15 sets bits 1, 2 and 4, so all three flags default to false.
        this(false, false, false, 15);
    }

    /**
     * Bits 1, 2 and 4 force initActualPermission, initUserPermission and isSuccess to false.
     * didBlockPopup is always false here, so only the four-flag constructor can set it.
     */
    public RelationAuthStatus(boolean z, boolean z2, boolean z3, int i) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2, (i & 4) != 0 ? false : z3, false);
    }

    public RelationAuthStatus(boolean z, boolean z2, boolean z3, boolean z4) {
        this.initActualPermission = z;
        this.initUserPermission = z2;
        this.isSuccess = z3;
        this.didBlockPopup = z4;
    }

    /**
     * Bits 1, 2, 4 and 8 keep the existing field. A clear bit gives false for the two permission
     * flags, z for isSuccess and z2 for didBlockPopup. For example, mask 3 with z true keeps both
     * permissions, sets isSuccess true and uses z2 for didBlockPopup.
     */
    public static RelationAuthStatus copy$default(RelationAuthStatus relationAuthStatus, boolean z, boolean z2, int i) {
        boolean z4;
        boolean z5 = (i & 1) != 0 ? relationAuthStatus.initActualPermission : false;
        boolean z6 = (i & 2) != 0 ? relationAuthStatus.initUserPermission : false;
        if ((i & 4) != 0) {
            z4 = relationAuthStatus.isSuccess;
        } else {
            z4 = z;
        }
        if ((i & 8) != 0) {
            z2 = relationAuthStatus.didBlockPopup;
        }
        return new RelationAuthStatus(z5, z6, z4, z2);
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
        // Folds the four flags in declaration order with multiplier 31.
        return (((((ViewUtils5.hashBoolean(this.initActualPermission) * 31) + ViewUtils5.hashBoolean(this.initUserPermission)) * 31) + ViewUtils5.hashBoolean(this.isSuccess)) * 31) + ViewUtils5.hashBoolean(this.didBlockPopup);
    }

    @Override
    public final String toString() {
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
