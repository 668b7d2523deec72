/*
 * Bundles a status code, message, music-legality flag, source draft and optional result wrapper as
 * one value.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

data class PreRestoreDraftCheckResult private constructor(
    val status: Int,
    val extraMsg: String,
    val isMusicLegal: Boolean,
    val sourceDraft: AwemeDraft,
    val resultWrap: DraftRestoreResultWrap?
) {
    /**
     * The only public constructor; it takes its arguments in a different order and passes them on
     * in field order.
     */
    constructor(
        status: Int,
        sourceDraft: AwemeDraft,
        resultWrap: DraftRestoreResultWrap?,
        extraMsg: String,
        isMusicLegal: Boolean
    ) : this(status, extraMsg, isMusicLegal, sourceDraft, resultWrap)
}
