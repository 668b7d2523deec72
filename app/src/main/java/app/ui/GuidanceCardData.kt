/*
 * Holds the text, icon file name and button click action for one guidance card.
 */
package app.ui

data class GuidanceCardData(
    val title: String,
    val desc: String,
    val btnText: String,
    val iconFileName: String,
    val btnClick: () -> Unit,
) {
    /**
     * Fills in a default icon file name.
     */
    constructor(title: String, desc: String, btnText: String, btnClick: () -> Unit) :
        this(title, desc, btnText, "ttlive_sub_guidance_card_icon.png", btnClick)
}
