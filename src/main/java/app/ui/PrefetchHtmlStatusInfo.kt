/*
 * Mutable record of one URL's prefetch state: load status, optional failure reason and redirect
 * details. PrefetchHtmlStatusStore keeps one record per URL, updates status and reason in place,
 * and reads failReason, isRedirect and useLastRedirectUrl to build its status string.
 */
package app.ui

class PrefetchHtmlStatusInfo(
    var status: LoadStatus4,
    var failReason: String?
) {
    /**
     * Only status and failReason come from the constructor; the redirect fields start as no
     * redirect, an empty last URL and not using it.
     */
    var isRedirect: Boolean = false
    var lastRedirectUrl: String = ""
    var useLastRedirectUrl: Boolean = false
    var missingHtmlInterceptSource: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefetchHtmlStatusInfo) return false
        val that = other
        return status == that.status &&
            isRedirect == that.isRedirect &&
            lastRedirectUrl == that.lastRedirectUrl &&
            failReason == that.failReason &&
            useLastRedirectUrl == that.useLastRedirectUrl &&
            missingHtmlInterceptSource == that.missingHtmlInterceptSource
    }

    /**
     * Covers the same six properties as equals, all of them mutable, so the hash of an instance
     * changes whenever any of them is updated.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = result * 31 + ViewUtils5.hashBoolean(isRedirect)
        result = result * 31 + lastRedirectUrl.hashCode()
        result = result * 31 + (failReason?.hashCode() ?: 0)
        result = result * 31 + ViewUtils5.hashBoolean(useLastRedirectUrl)
        result = result * 31 + (missingHtmlInterceptSource?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels use the HTML spelling, for example PrefetchHTMLStatusInfo(status=...,
     * isRedirect=false, ...).
     */
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("PrefetchHTMLStatusInfo(status=").append(status)
                .append(", isRedirect=").append(isRedirect)
                .append(", lastRedirectUrl=").append(lastRedirectUrl)
                .append(", failReason=").append(failReason)
                .append(", useLastRedirectUrl=").append(useLastRedirectUrl)
                .append(", missingHTMLInterceptSource=").append(missingHtmlInterceptSource)
                .append(')')
        )
    }
}
