/*
 * Popup-holder state pairing an alphaplayer DataSource with fortune and image path; toString
 * prints all three.
 */
package app.ui

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

data class OpeningNowState(

    val datasource: DataSource,
    val fortune:String,
    val imagePath: String,

): BasePopupHolder() {
    override fun toString(): String =
        "OpeningNow(datasource=$datasource, fortune=$fortune, imagePath=$imagePath)"
}
