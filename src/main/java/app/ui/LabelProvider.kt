/*
 * Builds the label button model from an info-circle icon at size 13, the upload's label content as
 * text (empty when absent) and the factory's shared click action.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getUploadMiscInfoStruct
import com.ss.android.ugc.tiktok.lite.R

class LabelProvider(val aweme: Aweme, val factory: LabelComponentFactory) :
    ComponentDataProvider<ButtonModel> {

    override fun provide(): MaskCard {
        val icon: TUCIconModel = TUCIconModel(null, 0, R.raw.icon_info_circle_fill, 13)
        val text = getUploadMiscInfoStruct(aweme).scmLabelInfo?.content ?: ""
        return ButtonModel(icon, text, factory.action)
    }
}
