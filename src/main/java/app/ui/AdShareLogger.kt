/*
 * Sends ad logging for a shared video when that video is an ad, and keeps any failure from
 * reaching the share flow.
 */
package app.ui

import com.ss.android.ugc.aweme.sharer.model.SharePackage

class AdShareLogger {
    companion object {
        val instance = lazy { AdShareLogger() }

        /**
         * Returns quietly when no video resolves from the package; an error inside ad logging is
         * reported, while any other error is dropped.
         */
        fun logShareAd(sharePackage: SharePackage) {
            try {
                val aweme = ShareServiceHolder.instance.resolveAweme(sharePackage as? SharePackage) ?: return
                val logProvider = AwemeAdLogger(aweme)
                if (logProvider.aweme.isAd) {
                    try {
                        logProvider.logAd(AdLogEventProvider.event, logProvider.aweme.awemeRawAd)
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
            } catch (e: Exception) {
                // Failures while logging are ignored.
            }
        }
    }
}
