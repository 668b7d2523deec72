/*
 * Pairs an optional aid and a subtitle id with a caption model.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.CaptionItemModel

data class AdditionalSubtitlesLanguage constructor(
    val aid:String?,
    val subtitleId:Int,
    val captionModel: CaptionItemModel
)
