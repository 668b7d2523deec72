package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

/**
 * Ad entry data class
 */
data class AnoleADModel(
    /**
     * Ad Id
     */
    val aid: String,

    /**
     * Ad groupId
     */
    val groupId: String?,

    /**
     * Ad belongs model
     */
    val hostModel: Any?,

    /**
     * Ad raw data
     */
    val awemeRawAd: AwemeRawAd,

    /**
     * Ad client data json
     */
    val clientData: n? = null,

    /**
     * Ad Anole components
     */
    val anoleModel: AnoleModel? = null,

    val panelName: String? = null
)
