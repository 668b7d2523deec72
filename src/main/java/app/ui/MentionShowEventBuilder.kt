/*
 * Fills an analytics JSON object for a mention candidate being shown. It uses the same keys and
 * encodings as MentionClickEventBuilder but has no selection state, so it writes no status or
 * click_type. Null optional fields are skipped. The share keys are written only while
 * StoryMentionShareGate is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.service.IStoryMentionShareService
import org.json.JSONObject

class MentionShowEventBuilder(
    val processParams: ProcessParams,
    val enterFrom: String,
    val previousPage: String,
    val scene: String,
    val position: String,
    val isNote: String,
    val shootWay: String?,
    val contentSource: String?,
    val contentType: String?
) : Function1<JSONObject, Unit> {
    /**
     * Writes into the caller's object, replacing any earlier value under the same key.
     */
    override fun invoke(eventJsonBuilder: JSONObject) {
        eventJsonBuilder.put("enter_from", enterFrom)
        eventJsonBuilder.put("previous_page", previousPage)
        eventJsonBuilder.put("to_user_id", processParams.toUserId)
        eventJsonBuilder.put("user_type", processParams.userInfo.userType)
        eventJsonBuilder.put("function", "mention")
        eventJsonBuilder.put("is_valid", processParams.isValid.let { isValid ->
            (if (isValid) 1 else 0).toString()
        })
        eventJsonBuilder.put("search_keyword", processParams.userInfo.searchKeyword)
        eventJsonBuilder.put("scene", scene)
        eventJsonBuilder.put("position", position)
        eventJsonBuilder.put("rank", processParams.userInfo.rank)
        eventJsonBuilder.put("sort_type", processParams.userInfo.sortType)
        // Anything other than the exact string "1", including "", is recorded as "0".
        eventJsonBuilder.put("is_note", isNote.let { param ->
            (if (param == "1") 1 else 0).toString()
        })
        // Each optional key is absent rather than null when its value is missing.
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
        if (StoryMentionShareGate.isEnabled()) {
            val shareService = pluggableSpi(IStoryMentionShareService::class.java)
            // A missing share service yields 0 here and "off" for checkbox_status.
            eventJsonBuilder.put("is_private_account", (shareService?.isPrivateAccount() ?: false).let { isPrivate ->
                (if (isPrivate) 1 else 0)
            })
            eventJsonBuilder.put("checkbox_status", (shareService?.isCheckboxChecked() ?: false).let { isChecked ->
                (if (isChecked) "on" else "off")
            })
        }
    }
}
