/*
 * Immutable value pairing a show/hide flag with a status bar height, with value-based equality,
 * matching hashing and a readable string form.
 */
package app.ui;

public final class DownloadProgressShowParams {
    public final boolean isShow;
    public final int statusBarHeight;

    public DownloadProgressShowParams(boolean isShow, int statusBarHeight) {
        this.isShow = isShow;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgressShowParams)) {
            return false;
        }
        DownloadProgressShowParams downloadProgressShowParams = (DownloadProgressShowParams) obj;
        // Two instances are equal only when both the flag and the height match; the class is
        // final, so the instanceof check cannot admit a subclass.
        return this.isShow == downloadProgressShowParams.isShow && this.statusBarHeight == downloadProgressShowParams.statusBarHeight;
    }

    @Override
    public final int hashCode() {
        // The flag's hash is multiplied by 31 and the height added. For example, a flag hash h
        // with height 48 gives h*31+48, so equal pairs always hash alike.
        return (ViewUtils2.hashBoolean(this.isShow) * 31) + this.statusBarHeight;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("DownloadProgressShowParams(isShow=").append(this.isShow)
                .append(", statusBarHeight=").append(this.statusBarHeight).append(')'));
    }
}
