/*
 * Fills an analytics JSON object for a click on a mention candidate, choosing or un-choosing it.
 * Each call writes fixed keys from ProcessParams and the constructor values. Null shootWay,
 * contentSource or contentType are left out. Two share-related keys are added only while
 * StoryMentionShareGate is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.service.IStoryMentionShareService
import org.json.JSONObject

class MentionClickEventBuilder(
    val processParams: ProcessParams,
    val enterFrom: String,
    val previousPage: String,
    val scene: String,
    val position: String,
    val isNote: String,
    val shootWay: String?,
    val contentSource: String?,
    val contentType: String?,
    val isSelected: Boolean
) : Function1<JSONObject, Unit> {
    /**
     * Mutates the passed object in place and returns nothing, so the caller sends the same
     * instance afterwards.
     */
    override fun invoke(eventJsonBuilder: JSONObject) {
        eventJsonBuilder.put("enter_from", enterFrom)
        eventJsonBuilder.put("previous_page", previousPage)
        eventJsonBuilder.put("to_user_id", processParams.toUserId)
        eventJsonBuilder.put("user_type", processParams.userInfo.userType)
        eventJsonBuilder.put("search_keyword", processParams.userInfo.searchKeyword)
        eventJsonBuilder.put("function", "mention")
        // Flags go in as strings "1"/"0", except is_private_account below, which is an Int.
        eventJsonBuilder.put("is_valid", processParams.isValid.let { isValid ->
            (if (isValid) 1 else 0).toString()
        })
        eventJsonBuilder.put("scene", scene)
        eventJsonBuilder.put("position", position)
        // Selection gives status "1" and click_type "choose"; deselection gives "-1" and
        // "cancel_choose".
        eventJsonBuilder.put("status", isSelected.let { select ->
            (if (select) 1 else -1).toString()
        })
        eventJsonBuilder.put("click_type", if (isSelected) "choose" else "cancel_choose")
        eventJsonBuilder.put("rank", processParams.userInfo.rank)
        eventJsonBuilder.put("sort_type", processParams.userInfo.sortType)
        // Only the exact string "1" counts; for example "true" becomes "0".
        eventJsonBuilder.put("is_note", isNote.let { param ->
            (if (param == "1") 1 else 0).toString()
        })
        eventJsonBuilder.let { json ->
            shootWay?.let { value ->
                json.put("shoot_way", value)
            }
        }
        eventJsonBuilder.let { json ->
            contentSource?.let { value ->
                json.put("content_source", value)
            }
        }
        eventJsonBuilder.let { json ->
            contentType?.let { value ->
                json.put("content_type", value)
            }
        }
        // If the share service is absent, the keys still appear, as 0 and "off".
        if (StoryMentionShareGate.isEnabled()) {
            val shareService = pluggableSpi(IStoryMentionShareService::class.java)
            eventJsonBuilder.put("is_private_account", (shareService?.isPrivateAccount() ?: false).let { isPrivate ->
                (if (isPrivate) 1 else 0)
            })
            eventJsonBuilder.put("checkbox_status", (shareService?.isCheckboxChecked() ?: false).let { isChecked ->
                (if (isChecked) "on" else "off")
            })
        }
    }
}
