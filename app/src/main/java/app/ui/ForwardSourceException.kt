/*
 * Runtime exception for forward-source failures that can also carry the source paths involved.
 */
package app.ui

class ForwardSourceException(
    message: String,
    cause: Throwable? = null,
    val sourcePaths: List<String> = emptyList(),
) : RuntimeException(message, cause)
