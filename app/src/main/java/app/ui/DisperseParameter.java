/*
 * A value type with no state: every instance equals every other, hashes to zero, and prints fixed
 * default values.
 */
package app.ui;

public final class DisperseParameter {

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("DisperseParameter(disperseTime=");
        // The printed time and level are constants, not values read from the instance.
        sb.append(0L);
        sb.append(", level=");
        sb.append((Object) null);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other DisperseParameter counts as equal, which matches the constant hash code, so a
        // HashSet keeps at most one.
        if (!(obj instanceof DisperseParameter)) {
            return false;
        }
        return true;
    }
}
