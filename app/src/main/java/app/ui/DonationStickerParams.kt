/*
 * Groups four nullable strings of donation sticker context into a Serializable data class, with
 * field-based equality and its own overridden text form.
 */
package app.ui

import java.io.Serializable

data class DonationStickerParams(val shootWay: String?, val creationId: String?, val contentSource: String?, val contentType: String?) :
    Serializable {

    override fun toString(): String {
        return "DonationStickerMobParams(shootWay=$shootWay, creationId=$creationId, contentSource=$contentSource, contentType=$contentType)"
    }
}
