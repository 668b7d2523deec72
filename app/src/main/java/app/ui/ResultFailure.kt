/*
 * Serializable wrapper around a Throwable whose toString prints Failure(exception).
 */
package app.ui

import java.io.Serializable

data class ResultFailure(val exception: Throwable) : Serializable {
    override fun toString(): String {
        return "Failure($exception)"
    }
}
