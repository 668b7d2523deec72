/*
 * Holds an empty config array and lazily fetched experiment parameters.
 */
package app.ui

import com.brivotix.storage.experiments.StorageAccessReportFileDepthConfig

val EMPTY = emptyArray<StorageAccessReportFileDepthConfig>()

val configsHolder = lazy {
  StorageReportFileDepthExperiment.params(null, 1)
}
