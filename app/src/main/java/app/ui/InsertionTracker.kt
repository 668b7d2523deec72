/*
 * Bundles a failure-detection config and a clock with a synchronized timestamp list that scheduler
 * actions clear.
 */
package app.ui

import java.util.Collections

class InsertionTracker(config: FailureDetectionConfig, clock: () -> Long) {

    val config: FailureDetectionConfig = config
    val clock: () -> Long = clock

    val timestamps: MutableList<Long> = Collections.synchronizedList(ArrayList())
}
