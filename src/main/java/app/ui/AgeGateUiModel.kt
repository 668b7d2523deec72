/*
 * Carries the texts, image, date bounds, navigation buttons and links that an age gate screen is
 * built from, as one immutable value. Being Serializable, it can be written through Java
 * serialization as long as its list elements are serializable too.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.agegate.data.PNSHyperlink
import com.ss.android.ugc.aweme.pns.agegate.data.PNSNavButton
import java.io.Serializable
import java.util.Date

/**
 * Every field is optional, and indicatorType defaults to NavVisibility.HIDE, so a bare instance
 * carries no content.
 */
data class AgeGateUiModel(
    val header: String? = null,
    val title: String? = null,
    val nextBtnText: String? = null,
    val contentDesc: String? = null,
    val imageUrl: String? = null,
    val inputPlaceHolder: String? = null,
    val defaultDate: Date? = null,
    val upperBound: Date? = null,
    val lowerBound: Date? = null,
    val indicatorType: NavVisibility = NavVisibility.HIDE,
    val navButtons: List<PNSNavButton>? = null,
    val hyperLinks: List<PNSHyperlink>? = null,
    val canQuit: Boolean? = null,
    val hasAge: Boolean? = null,
) : Serializable {

    /**
     * The output is labelled PNSAgeGateUIModel rather than with this class's name, and it lists
     * every field.
     */
    override fun toString(): String =
        "PNSAgeGateUIModel(header=$header, title=$title, nextBtnText=$nextBtnText, contentDesc=$contentDesc, " +
            "imageUrl=$imageUrl, inputPlaceHolder=$inputPlaceHolder, defaultDate=$defaultDate, " +
            "upperBound=$upperBound, lowerBound=$lowerBound, indicatorType=$indicatorType, " +
            "navButtons=$navButtons, hyperLinks=$hyperLinks, canQuit=$canQuit, hasAge=$hasAge)"
}
