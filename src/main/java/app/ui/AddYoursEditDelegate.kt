/*
 * Adapts one video edit session to the AbilityState contract for Add Yours. Visibility and
 * availability are worked out again on each read from flags, an experiment value, the edit model,
 * login state and re-edit mode. The repo, the topics and dismissal are passed on to the optional
 * controller. Each log method builds an event map that starts with the edit model's base params
 * and posts it under a fixed event name.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.tiktok.lite.R

class AddYoursEditDelegate(private val editModel: VideoPublishEditModel, private val controller: AddYoursStickerController?) : AbilityState {
    override val isAddYoursFlagEnabled
        get() = FeatureFlags48.isEnabled
    override val isAddYoursAvailable
        get() = VideoEditPageUtils.isFollowAddYoursSticker(editModel)
    /**
     * All four conditions must hold, so the entry stays hidden in re-edit mode even for a
     * logged-in user whose experiment value is 1.
     */
    override val isAddYoursEntryVisible: Boolean
        get() = AddYoursStickerEffectExp.value == 1 &&
                VideoEditPageUtils.isAddYoursEntryEligible(editModel) &&
                ServiceLocator.get().accountService.isLogin &&
                !ReEditHelper.isReEditMode(editModel)
    /**
     * k97 is chosen only when following an Add Yours sticker is possible and the flag is off; any
     * other combination, such as the flag being on, gives cd0.
     */
    override val entryTextResId
        get() = if (isAddYoursAvailable && !FeatureFlags48.isEnabled) R.string.k97 else R.string.cd0
    override val shouldHideEntry: Boolean
        get() = false
    /**
     * Both repo and recommendTopics are null when no controller was supplied, so callers must
     * handle null.
     */
    override val repo
        get() = controller?.getState()
    override val recommendTopics: LiveData<List<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendInfo>>?
        get() = controller?.getRecommendTopics()

    /**
     * put takes the value before the key; booleans are sent as 1 or 0, and is_draft is read from
     * the draft info when the event is built.
     */
    override fun logEnterEdit(fromTitle: String, enterMethod: String, isFirstEnter: Boolean) {
        val params = EventMapBuilder().apply {
            AddYoursEventHelper.addBaseParams(editModel, this)
            putString("add_yours_enter_method", enterMethod)
            putString("from_title", fromTitle)
            put(if (isFirstEnter) 1 else 0, "is_first_enter")
            put(if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        }
        EventUtils.post("enter_add_yours_edit_page", params.map)
    }

    /**
     * position is logged under is_operation_set, the same key that logCompleteAddYoursEdit uses.
     */
    override fun logClickEditPageIcon(position: Int, fromTitle: String, toTitle: String, clickMethod: String, enterMethod: String, isFirstEnter: Boolean) {
        val params = EventMapBuilder().apply {
            AddYoursEventHelper.addBaseParams(editModel, this)
            putString("add_yours_enter_method", enterMethod)
            putString("from_title", fromTitle)
            putString("to_title", toTitle)
            putString("click_method", clickMethod)
            put(if (isFirstEnter) 1 else 0, "is_first_enter")
            put(if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
            put(position, "is_operation_set")
        }
        EventUtils.post("click_add_yours_edit_page_icon", params.map)
    }

    override fun logCompleteAddYoursEdit(title: String, inputMode: String, isFirstEnter: Boolean, enterMethod: String, position: Int, addYoursSticker: AddYoursStickerModel) {
        // isBlank already covers the empty case, so a title that is empty or only whitespace posts
        // no event.
        if (title.isBlank() || title.isEmpty()) return
        val params = EventMapBuilder().apply {
            AddYoursEventHelper.addBaseParams(editModel, this)
            putString("add_yours_enter_method", enterMethod)
            putString("save_title", title)
            putString("input_mode", inputMode)
            put(if (isFirstEnter) 1 else 0, "is_first_enter")
            put(if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
            // The value is 0 when the saved title equals the first recommended topic and 1
            // otherwise; for example, recommended X saved as Y gives 1. The key is left out when
            // there is no first topic.
            addYoursSticker.getInitialRecommendTopicByContent()?.let { initialTitle ->
                putString("is_creation_add_yours_card_edit", if (title == initialTitle) "0" else "1")
            }
            put(position, "is_operation_set")
            AddYoursEventHelper.addEditParams(addYoursSticker, this)
        }
        EventUtils.post("complete_add_yours_edit_page", params.map)
    }

    /**
     * Both text-page events fix the enter method to the text entrance instead of taking it as a
     * parameter.
     */
    override fun logTextPageIconShown() {
        val params = EventMapBuilder().apply {
            AddYoursEventHelper.addBaseParams(editModel, this)
            putString("add_yours_enter_method", "edit_page_text_entrance")
        }
        EventUtils.post("show_text_page_add_yours_icon", params.map)
    }

    override fun logClickTextPageIcon(position: Int, title: String) {
        val params = EventMapBuilder().apply {
            AddYoursEventHelper.addBaseParams(editModel, this)
            putString("add_yours_enter_method", "edit_page_text_entrance")
            putString("add_yours_title", title)
            put(position, "add_yours_position")
        }
        EventUtils.post("click_text_page_add_yours_icon", params.map)
    }

    /**
     * needSendEvent true makes the controller treat this as a user cancel; with
     * AddYoursRecommendPresenter that raises the stored cancel count that limits recommendations.
     */
    override fun dismissAddYours() {
        controller?.dismissSticker("Closing", needSendEvent = true)
    }

    /**
     * Each call returns a new repo instance; nothing here caches it.
     */
    override fun createAddYoursRepo(): AddYoursStickerTopicRepo = AddYoursStickerTopicRepo()
}
