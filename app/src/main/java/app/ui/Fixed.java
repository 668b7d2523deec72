/*
 * Amount that holds a single int value and is compared, hashed and printed by that value alone.
 */
package app.ui;

public final class Fixed extends Amount2 {
    public final int value;

    public Fixed(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fixed)) {
            return false;
        }
        // Two Fixed instances are equal exactly when their ints match, whatever their identity.
        return (this.value == ((Fixed) obj).value);
    }

    public final int hashCode() {
        // The int itself serves as the hash, so equal values always share a hash code.
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Fixed(value=");
        sb.append(this.value);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
