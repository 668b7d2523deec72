/*
 * Immutable serializable pair of int codes, status and type, with value equality, a matching hash
 * and a readable string form.
 */
package app.ui;

import java.io.Serializable;

public final class MuralStatus implements Serializable {
    public final int status;
    public final int type;

    public MuralStatus(int status, int type) {
        this.status = status;
        this.type = type;
    }

    /**
     * Builds a fresh instance purely from the arguments; neither field of this object is read, so
     * both values must always be passed.
     */
    public final MuralStatus copy(int newStatus, int newType) {
        return new MuralStatus(newStatus, newType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MuralStatus)) return false;
        MuralStatus other = (MuralStatus) obj;
        if (this.status != other.status) return false;
        return this.type == other.type;
    }

    public final int getStatus() {
        return status;
    }

    public final int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Status 2 and type 3 give 2*31+3 = 65; equal pairs always hash alike, which keeps equals
        // and hashCode consistent.
        return status * 31 + type;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("MuralStatus(status=");
        sb.append(status);
        sb.append(", type=");
        sb.append(type);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
