/*
 * Status named load_timeout that carries an int status code, which defaults to -1 when none is
 * given. Two instances are equal exactly when their codes match, and the code itself is the hash.
 * The inherited name plays no part in either.
 */
package app.ui;

public final class LoadTimeoutStatus extends NamedStatus {
    public final int statusCode;

    public LoadTimeoutStatus() {
        this(-1);
    }

    public LoadTimeoutStatus(int i) {
        super("load_timeout");
        this.statusCode = i;
    }

    /**
     * Identity is checked first; otherwise the other object must be a LoadTimeoutStatus with the
     * same code.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoadTimeoutStatus) && this.statusCode == ((LoadTimeoutStatus) obj).statusCode;
        }
        return true;
    }

    public final int hashCode() {
        return this.statusCode;
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LoadTimeout(statusCode=").append(this.statusCode).append(')'));
    }
}
