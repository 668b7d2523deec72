/*
 * Immutable value pair that records a linker mode before and after a change. Equality, hashing and
 * the readable form are all built from both fields.
 */
package app.ui;

public final class LinkerModeChangeInfo {

    public final int newLinkerMode;
    public final int oldLinkerMode;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LinkerModeChangeInfo)) {
            return false;
        } else {
            LinkerModeChangeInfo other = (LinkerModeChangeInfo) obj;
            // Compares the old mode first, then the new mode, and both must match.
            if (this.oldLinkerMode != other.oldLinkerMode) {
                return false;
            } else {
                return this.newLinkerMode == other.newLinkerMode;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines both modes so that equal objects hash alike. For example, old 2 and new 3 give
        // 2*31+3 = 65, while old 3 and new 2 give 95.
        return this.oldLinkerMode * 31 + this.newLinkerMode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("LinkerModeChangeInfo(");
        sb.append("oldLinkerMode=");
        sb.append(this.oldLinkerMode);
        sb.append(", ");
        sb.append("newLinkerMode=");
        sb.append(this.newLinkerMode);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public LinkerModeChangeInfo(int oldLinkerMode, int newLinkerMode) {
        this.oldLinkerMode = oldLinkerMode;
        this.newLinkerMode = newLinkerMode;
    }
}
