/*
 * Event subtype whose from value is fixed at 1 for every instance, so any two instances compare
 * equal, hash alike and print the same string.
 */
package app.ui;

public final class DraftUpgradeStart extends DraftUpgradeEvent {
    public final int from = 1;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A different object is equal only when it is also this type and its from value
            // matches.
            return (obj instanceof DraftUpgradeStart) && this.from == ((DraftUpgradeStart) obj).from;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.from);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("DraftUpgradeStart(from=");
        builder.append(this.from);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
