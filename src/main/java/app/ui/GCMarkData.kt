/*
 * Pairs GC-mark metadata with its label type; defaults allow an empty instance.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.aigcsafetymanager.api.creation.utils.GCMarkLabelUtils

data class GCMarkData(
    val gcMarkMetaData: GCMarkLabelUtils.GCMarkMetaData? = null,
    val gcMarkLabelType: GCMarkType = GCMarkType.UNKNOWN
)
