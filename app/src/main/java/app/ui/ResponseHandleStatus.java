/*
 * Mutable status object with one processSearchContext flag that starts false and may be set
 * directly. equals and hashCode read its current value.
 */
package app.ui;

public final class ResponseHandleStatus {
    /**
     * The field is public and non-final, and it feeds equals and hashCode. Setting it while the
     * instance serves as a hash key leaves the instance filed under its old hash.
     */
    public boolean processSearchContext = false;

    /**
     * Chains to the int constructor; on either path the field initializer runs, so the flag starts
     * false.
     */
    public ResponseHandleStatus() {
        this(0);
    }

    // The int argument is ignored; the flag always starts out false
    public ResponseHandleStatus(int mask) {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponseHandleStatus)) {
            return false;
        }
        ResponseHandleStatus status = (ResponseHandleStatus) other;
        return this.processSearchContext == status.processSearchContext;
    }

    @Override
    public final int hashCode() {
        return HashCodes.booleanHash(this.processSearchContext);
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("ResponseHandleStatus(processSearchContext=").append(this.processSearchContext).append(')'));
    }
}
