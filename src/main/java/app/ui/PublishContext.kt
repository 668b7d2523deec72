/*
 * Holds the state of one publish attempt. Callers and the publish logic fill in its mutable
 * timing, status and id fields along the way. The secondary constructor starts `effectId` empty,
 * sets the tag, and derives the publish source.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.EffectPackageDataWrapper

class PublishContext(
    val packageData: EffectPackageDataWrapper?,
    val version: Long,
    val resolution: String,
    val fps: Long,
    var effectId: String,
    val tag: String,
    val publishSource: String,
) {
    constructor(
        packageData: EffectPackageDataWrapper?,
        version: Long = 0L,
        resolution: String = "",
        fps: Long = 0L,
        sourcePage: String = "",
    ) : this(
        packageData = packageData,
        version = version,
        resolution = resolution,
        fps = fps,
        effectId = "",
        tag = "publish_effect",
        publishSource = resolvePublishSource(packageData, sourcePage)
    )

    var startTime: Long = 0L
    var uploadStartTime: Long = 0L
    var uploadEndTime: Long = 0L
    var createStartTime: Long = 0L
    var createEndTime: Long = 0L
    /**
     * Set by the publish logic to the duration of the create call.
     */
    var durationMillis: Long = 0L
    var attempt: Int = 0
    var published: Boolean = false
    var submitTime: Long = 0L
    var statusText: String? = null
    var iconPair: Pair<IconReportData, IconReportData>? = null
    var draftId: String = ""
}

/**
 * The package data's own source wins. Otherwise the page maps through this table, for example
 * "shootpage_draft" gives "draft" and any unknown page gives "new_create".
 */
private fun resolvePublishSource(packageData: EffectPackageDataWrapper?, sourcePage: String): String =
    packageData?.publishSource ?: when (sourcePage) {
        "shootpage_template" -> "template"
        "shootpage_draft" -> "draft"
        else -> "new_create"
    }
