/*
 * Algorithm parameters carrying a source path and video metadata.
 */
package app.ui

import com.ss.android.ttve.vealgorithm.params.VEAlgorithmParam

data class DynamicLightWaveParams(
    val sourcePath: String = "",
    val videoMetaDataInfo: VideoMetaInfo = VideoMetaInfo()
) : VEAlgorithmParam()
