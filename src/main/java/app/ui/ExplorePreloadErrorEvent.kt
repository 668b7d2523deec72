/*
 * Analytics event for a failed explore preload. It has a fixed event name, and its parameters
 * carry a type label, the message and a server error code, all taken from the wrapped throwable.
 */
package app.ui

import android.accounts.NetworkErrorException

data class ExplorePreloadErrorEvent(val throwable: Throwable) : ExploreEvent {
    override fun getEventName(): String {
        return "explore_preload_error"
    }

    /**
     * Unlisted throwables are labelled with their simple class name, localized message, message
     * and toString, joined by spaces.
     */
    private fun getErrorType(): String {
        return when (throwable) {
            is ApiServerException2 -> {
                "ApiServerException"
            }

            is NetworkErrorException -> {
                "NetworkErrorException"
            }

            is CronetException -> {
                "CronetIOException"
            }

            is NetworkUnavailableException -> {
                "NetworkNotAvailableException"
            }

            else -> {
                "unknown:" + "${throwable::class.java.simpleName} ${throwable.localizedMessage} ${throwable.message} $throwable"
            }
        }
    }

    /**
     * A missing message is sent as the string "null". error_code is also "null" unless the
     * throwable is an ApiServerException2.
     */
    override fun getParams(): Map<String, String>? {
        return mapOfPairs(
            "error_type" to getErrorType(),
            "error_msg" to throwable.message.toString(),
            "error_code" to ((throwable as? ApiServerException2)?.errorCode).toString()
        )
    }

    override fun toString(): String {
        return "ExplorePreloadErrorET(throwable=$throwable)"
    }
}
