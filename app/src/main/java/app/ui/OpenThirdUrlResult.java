/*
 * Immutable outcome of an attempt to open a URL: whether the open succeeded and whether the page
 * is external. It is compared, hashed and printed by both flags.
 */
package app.ui;

public final class OpenThirdUrlResult {
    public final boolean isExternalPage;
    public final boolean isOpenSuccess;

    /**
     * Success comes first, then the external-page flag, the same order that equals, hashCode and
     * toString use.
     */
    public OpenThirdUrlResult(boolean isOpenSuccess, boolean isExternalPage) {
        this.isOpenSuccess = isOpenSuccess;
        this.isExternalPage = isExternalPage;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OpenThirdUrlResult)) return false;
        OpenThirdUrlResult openThirdUrlResult = (OpenThirdUrlResult) object;
        return this.isOpenSuccess == openThirdUrlResult.isOpenSuccess && this.isExternalPage == openThirdUrlResult.isExternalPage;
    }

    public final int hashCode() {
        // The hash is 31 times the success flag's ViewUtils5.hashBoolean value plus the external
        // flag's.
        return (ViewUtils5.hashBoolean(this.isOpenSuccess) * 31) + ViewUtils5.hashBoolean(this.isExternalPage);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("OpenThirdUrlResult(isOpenSuccess=").append(this.isOpenSuccess).append(", isExternalPage=").append(this.isExternalPage).append(')');
        return StringBuilderUtils.build(sb);
    }
}
