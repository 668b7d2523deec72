/*
 * Defines a class with no fields whose equality, hash and text form use only fixed values, so any
 * two instances compare equal and share one hash.
 */
package app.ui;

public final class EPMoreOptionsViewConfig {
    public EPMoreOptionsViewConfig() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EPMoreOptionsViewConfig)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of false is folded into itself three times, one term per flag that toString
        // prints.
        int hash = HashUtils.hashBoolean(false);
        return (hash * 31 + hash) * 31 + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("EPMoreOptionsViewConfig(showStory=")
           .append(false)
           .append(", showSave2Local=")
           .append(false)
           .append(", showSaveDraft=")
           .append(false)
           .append(')');
        return StringBuilderUtils.build(sb);
    }
}
