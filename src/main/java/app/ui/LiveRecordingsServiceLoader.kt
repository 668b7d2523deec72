/*
 * Looks up the LiveRecordingsService implementation through pluggableSpi. The non-null cast throws
 * if the lookup yields null or another type.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsService

object LiveRecordingsServiceLoader {
    @JvmStatic
    fun getLiveRecordingsService(): LiveRecordingsService =
        pluggableSpi(LiveRecordingsService::class.java) as LiveRecordingsService
}
