/*
 * On subscribe, fetches an upload token, wrapping the emitter, which must be a DownloadEmitter or
 * the cast throws, in success and failure callbacks.
 */
package app.ui

import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS588S0100000_26

object DefaultAuthSubscriber : ResponseSource<Any?> {

    override fun subscribe(emitter: ResolveEmitter) {
        val onSuccess = AwS553S0100000_26(emitter as DownloadEmitter, 9)
        val onFailure = AwS588S0100000_26(emitter, 15)

        NoticeboardImageUploader.fetchUploadToken(onSuccess, onFailure)
    }
}
