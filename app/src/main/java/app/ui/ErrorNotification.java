/*
 * Wraps a Throwable as a serializable value. Two wrappers are equal when they hold the same or
 * equal throwables, and the hash follows that throwable. The string form tags the error.
 */
package app.ui;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {

    public static final long serialVersionUID = -8759979445933046293L;

    public final Throwable error;

    public ErrorNotification(Throwable t) {
        this.error = t;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            ErrorNotification other = (ErrorNotification) obj;
            // The reference check covers two null errors, and a null error never equals a non-null
            // one.
            return error == other.error
                    || (error != null && error.equals(other.error));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Acquire and toStringAndRelease are paired here, and sb is not touched after the release
        // call.
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("NotificationLite.Error[");
        sb.append(error);
        sb.append("]");
        return StringBuilderUtils.toStringAndRelease(sb);
    }
}
