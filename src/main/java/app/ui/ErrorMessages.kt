/*
 * Turns a Throwable into the text attached to card errors, and tells whether a card belongs to the
 * home tab. Branches match on type with is, so a subclass of either exception takes that
 * exception's branch.
 */
package app.ui

object ErrorMessages {
    /**
     * Builds the text sent with card errors. Branches are tested in order, so the first
     * ApiServerException branch wins over the second.
     */
    fun errorMessage(e: Throwable): String {
        return when {
            e is NetworkUnavailableException -> "NetworkNotAvailabeException"
            e is ApiServerException -> {
                val apiEx = e as ApiServerException
                // Joins the three fields into one line, e.g. errorCode 500, errorMsg "busy" and
                // extra "x" give "CustomApiServerException errorCode: 500, errorMsg: busy, extra:
                // x".
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("CustomApiServerException errorCode: ")
                        .append(apiEx.errorCode)
                        .append(", errorMsg: ")
                        .append(apiEx.errorMsg)
                        .append(", extra: ")
                        .append(apiEx.extra)
                )
            }
            e is ApiServerException -> {
                val apiEx = e as ApiServerException
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("ApiServerException errorCode: ")
                        .append(apiEx.errorCode)
                        .append(", errorMsg: ")
                        .append(apiEx.errorMsg)
                        .append(", extra: ")
                        .append(apiEx.extra)
                )
            }
            else -> e.message ?: ""
        }
    }

    /**
     * Compares the tab name exactly and case-sensitively, so "Home" or a null name yields false.
     */
    fun isHomeCard(card: MixPageCard): Boolean {
        return card.getTabName() == "home"
    }
}
