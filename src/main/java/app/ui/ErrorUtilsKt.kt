/*
 * Helpers that turn a Throwable into values for reporting: a numeric code, a type label, the
 * server message and a log id. A lenient boolean reader for Bundle entries sits alongside them.
 * Each error helper checks the throwable's concrete type with when, and the first matching branch
 * wins.
 */
package app.ui

import android.os.Bundle

/**
 * Returns true for a stored true boolean. If the key is absent and default is non-null, returns
 * default. Otherwise returns true for the string "true" or "1" or the long 1, and false for
 * anything else. An absent key with a null default therefore gives false.
 */
internal fun Bundle.getBooleanOrDefault(key: String, default: Boolean?): Boolean? {
    return when {
        getBoolean(key) -> {
            getBoolean(key)
        }

        containsKey(key).not() && default != null -> {
            default
        }

        // Example: the string "1" stored under the key makes getBoolean return false, so the first
        // branch is skipped and this branch returns true.
        getString(key) == "true" || getString(key) == "1" || getLong(key) == 1L -> {
            true
        }

        else -> {
            false
        }
    }
}

/**
 * Types not listed give -1.
 */
fun getErrorCode(e: Throwable): Int {
    return when (e) {
        is ApiServerException -> {
            e.errorCode
        }


        is HttpStatusException -> {
            e.statusCode
        }

        is CronetRequestException -> {
            e.statusCode
        }

        is NetworkUnavailableException -> {
            e.cronetInternalErrorCode
        }

        is CronetException -> {
            e.cronetInternalErrorCode
        }

        else -> {
            -1
        }
    }
}

/**
 * CronetRequestException is labelled "NetworkErrorException". Unlisted types are labelled
 * "unknown:" followed by their simple class name and message.
 */
fun describeError(e: Throwable): String {
    return when (e) {
        is ApiServerException -> {
            "ApiServerException"
        }

        is CronetRequestException -> {
            "NetworkErrorException"
        }

        is CronetException -> {
            "CronetIOException"
        }

        is NetworkUnavailableException -> {
            "NetworkNotAvailableException"
        }

        else -> {
            "unknown: ${e.javaClass.simpleName} ${e.message}"
        }
    }
}

fun serverErrorMessage(e: Throwable?): String? {
    return (e as? ApiServerException)?.errorMsg
}

/**
 * Prefers getxTtLogId when it is valid, then falls back to an ApiServerException's logId. Any
 * other type gives null.
 */
fun logId(remoteErrorException: Throwable?): String? {
    if (remoteErrorException is ApiExceptionWithXTtLogId && remoteErrorException.getxTtLogId().isValid()) {
        return remoteErrorException.getxTtLogId()
    }

    return (remoteErrorException as? ApiServerException)?.logId
}
