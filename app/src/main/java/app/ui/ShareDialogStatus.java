/*
 * Immutable event carrying whether the share dialog is shown. Equality and hash depend only on
 * that one flag. toString fills a builder obtained from StringBuilderPool and hands it back
 * through toStringAndRelease.
 */
package app.ui;

public final class ShareDialogStatus extends AbstractMarker {
    public final boolean isShow;

    public ShareDialogStatus(boolean isShow) {
        this.isShow = isShow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareDialogStatus)) {
            return false;
        }
        return this.isShow == ((ShareDialogStatus) obj).isShow;
    }

    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isShow);
    }

    public final String toString() {
        return StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append("ShareDialogStatus(isShow=").append(this.isShow).append(')'));
    }
}
