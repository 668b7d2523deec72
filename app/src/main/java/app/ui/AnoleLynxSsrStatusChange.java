/*
 * Immutable value holding one int status; equality and hash code depend only on that int.
 */
package app.ui;

public final class AnoleLynxSsrStatusChange {

    public AnoleLynxSsrStatusChange(int status) {
        this.status = status;
    }

    public final int status;

    /**
     * The printed label spells SSR in capitals, unlike the class name.
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("AnoleLynxSSRStatusChange(status=").append(status).append(')'));
    }

    /**
     * The status itself is the hash, e.g. status 3 hashes to 3.
     */
    @Override
    public final int hashCode() {
        return status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnoleLynxSsrStatusChange)) return false;
        AnoleLynxSsrStatusChange obj = (AnoleLynxSsrStatusChange) other;
        return status == obj.status;
    }
}
