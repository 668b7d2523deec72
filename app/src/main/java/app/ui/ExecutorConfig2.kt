/*
 * Mutable executor settings: an optional executor service, a threshold of 512000 by default, and a
 * background check that returns false unless replaced.
 */
package app.ui

import java.util.concurrent.ExecutorService

data class ExecutorConfig2 (
    var executorService: ExecutorService? = null,
    var threshold: Int = 512 * 1000,
    var isAppBackground: () -> Boolean = { false }
) {
    // Prints under the name Config, and shows the isAppBackground lambda object itself rather than
    // its result.
    override fun toString() =
        "Config(executorService=$executorService, threshold=$threshold, isAppBackground=$isAppBackground)"
}
