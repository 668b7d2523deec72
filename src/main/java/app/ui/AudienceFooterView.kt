/*
 * Builds a horizontal footer of sheet buttons, chosen once from ShareConfig6 flags at
 * construction, and handles their clicks. Each click handler first runs sheetDismissOnClick. It
 * then either hands the current privacy to postToStoryOnClick or goes through
 * StoryServiceDelegate's story data manager. It records the click way on the edit model's story
 * model and reports a tracking event whose audience footer type comes from privacy. editModel,
 * privacy and both callbacks are set from outside and read only when a click happens; null
 * callbacks are skipped.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.click.ActionClickListener2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS557S0100000_30

class AudienceFooterView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    var editModel: VideoPublishEditModel? = null
    var postToStoryOnClick: ((Int) -> Unit)? = null
    var sheetDismissOnClick: (() -> Unit)? = null
    var privacy: Int = 1

    /**
     * Only 0 and 2 have names; any other value, including the default 1, gives an empty footer
     * type rather than failing.
     */
    private fun getEventTrackingAudienceFooterTypeFromPrivacy(): String = when (privacy) {
        0 -> "your_story"
        2 -> "friends"
        else -> ""
    }

    fun clickPostToStory() {
        // Dismissal runs before the story callback and before any tracking.
        sheetDismissOnClick?.invoke()
        postToStoryOnClick?.invoke(privacy)
        editModel?.creativeModel?.storyModel?.setClickAudienceFooter(true)
        editModel?.creativeModel?.storyModel?.setAudienceFooterClickWay("post_to_story_panel_click")
        StoryShareParamsBuilder.sendEvent(editModel, "post_to_story", getEventTrackingAudienceFooterTypeFromPrivacy())
    }

    fun clickShareSheet() {
        sheetDismissOnClick?.invoke()
        // With the story panel enabled, the share-sheet button takes the same postToStoryOnClick
        // path as clickPostToStory; otherwise the share panel is opened directly.
        if (ShareConfig6.isStoryPanelEnabled()) {
            postToStoryOnClick?.invoke(privacy)
        } else {
            StoryServiceDelegate.instance.getStoryDataManager().showSharePanel(
                getContext(), "", false, editModel, "story_edit_page_share_panel", false, AwS557S0100000_30(this, 1113)
            )
        }
        // The audience footer click flag is set only in the story panel path, while the click way
        // below is recorded in both paths.
        if (ShareConfig6.isStoryPanelEnabled()) {
            editModel?.creativeModel?.storyModel?.setClickAudienceFooter(true)
        }
        editModel?.creativeModel?.storyModel?.setAudienceFooterClickWay("share_panel_click")
        val model = editModel
        val audienceFooterType = getEventTrackingAudienceFooterTypeFromPrivacy()
        // Without an edit model no params can be built, so the report is skipped; the story model
        // updates above were already no-ops through the safe calls.
        if (model == null) {
            return
        }
        val params = StoryShareParamsBuilder.buildParams(model)
        params.appendParam("audience_footer_type", audienceFooterType)
        if (SubCreatorSettings.isEnabled()) {
            // Reports 1 for a key sub creator and 0 otherwise, and only when the sub creator
            // setting is on.
            params.appendIntParam(if (KeySubCreatorChecker.isKeySubCreator()) 1 else 0, "if_key_sub_creator")
        }
        EventReporter.report("story_edit_page_share_panel_click_share", params.paramMap)
    }

    fun clickSkip() {
        sheetDismissOnClick?.invoke()
        // Skipping releases through the story data manager instead of invoking postToStoryOnClick.
        StoryServiceDelegate.instance.getStoryDataManager().release(getContext())
        StoryShareParamsBuilder.sendEvent(editModel, "skip", getEventTrackingAudienceFooterTypeFromPrivacy())
    }

    init {
        // Orientation 0 is horizontal, so the buttons sit side by side.
        setOrientation(0)
        val dualButton = ShareConfig6.dualButtonLazy.value
        val margin = 18
        // dualButtonLazy is checked first, so when it is true the story panel flag is not
        // consulted; when both flags are false the footer stays empty.
        if (dualButton as Boolean) {
            val editButton = TuxButton(getContext(), null, 6, 0)
            val context = editButton.getContext()
            editButton.setText(context.getString(R.string.t02))
            editButton.setButtonVariant(1)
            editButton.setButtonSize(3)
            // Width 0 with weight 1 on both buttons splits the row equally. Margins are 18 on each
            // outer edge and 9 on each inner edge, so the gap between the buttons also totals 18
            // before px conversion.
            val editParams = LinearLayout.LayoutParams(0, -2)
            editParams.setMargins(DimensionUtils2.px(DpConverter2.dp(margin)), 0, DimensionUtils2.px(DpConverter2.dp(9)), 0)
            editParams.weight = 1.0f
            ViewUtils5.applyLayoutParams(editButton, editParams)
            ViewUtils5.setClickListener(ActionClickListener2(this, 10), editButton)
            editButton.setAutoSizing(true)
            val postButton = TuxButton(getContext(), null, 6, 0)
            val postContext = postButton.getContext()
            postButton.setText(postContext.getString(R.string.t03))
            postButton.setButtonVariant(0)
            postButton.setButtonSize(3)
            val postParams = LinearLayout.LayoutParams(0, -2)
            postParams.setMargins(DimensionUtils2.px(DpConverter2.dp(9)), 0, DimensionUtils2.px(DpConverter2.dp(margin)), 0)
            postParams.weight = 1.0f
            ViewUtils5.applyLayoutParams(postButton, postParams)
            ViewUtils5.setClickListener(ActionClickListener2(this, 11), postButton)
            postButton.setAutoSizing(true)
            addView(editButton)
            addView(postButton)
        } else if (ShareConfig6.isStoryPanelEnabled()) {
            val singleButton = TuxButton(getContext(), null, 6, 0)
            val context = singleButton.getContext()
            singleButton.setText(context.getString(R.string.rh_))
            singleButton.setButtonVariant(0)
            singleButton.setButtonSize(3)
            // Width -1 makes the single button span the row, inset by the same 18 margin on both
            // sides.
            val params = LinearLayout.LayoutParams(-1, -2)
            params.setMargins(DimensionUtils2.px(DpConverter2.dp(margin)), 0, DimensionUtils2.px(DpConverter2.dp(margin)), 0)
            ViewUtils5.applyLayoutParams(singleButton, params)
            ViewUtils5.setClickListener(ActionClickListener2(this, 9), singleButton)
            singleButton.setAutoSizing(true)
            addView(singleButton)
        }
    }
}
