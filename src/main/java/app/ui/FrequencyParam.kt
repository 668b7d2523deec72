/*
 * Bundles the arguments that recordFrequencyOnce passes on to updateAfterShow.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo

data class FrequencyParam(
    val cardType: Int,
    val requestCount: Int,
    val showInfo: CardShowInfo?,
    val insertResult: CardInsertResultInfo?
) {
    /**
     * showInfo and insertResult are null here, so updateAfterShow changes nothing for this
     * instance.
     */
    constructor() : this(-1, 0, null, null)
}
