/*
 * Publishes a milestone image post and records it. The helper's bitmap is saved on the IO
 * dispatcher, then published through publishMileStone. On success, the entered room id is stored
 * per anchor in hybrid storage before postSuccess is set on the view model. Exceptions from saving
 * or publishing are reported and set postSuccess false, and so does a false or null publish
 * result. Failures in room bookkeeping are reported but leave postSuccess true.
 */
package app.ui

import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.viewmodel.LiveQuickPostViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

suspend fun postImage(
    fragment: Fragment?, vm: LiveQuickPostViewModel, milestoneId: String, type: Int,
    enterRoomId: String?, anchorUserId: String?
) {
    runCatching<Boolean?> {
        val imagePath = withContext(CoroutineDispatchers.ioDispatcher) {
            saveImageToLocal(vm)
        }

        // Execution continues after the report; publishMileStone then returns false for the empty
        // or null path, so postSuccess ends false.
        if (TextUtils.isEmpty(imagePath)) {
            PostImageFailureReporter.reportPostImageFailure(
                -1,
                "saveImageToLocal",
                errorMsg = "image file path is empty",
                logId = ""
            )
        }

        val title = fragment?.resources?.getString(R.string.v8x) ?: ""

        val description = fragment?.resources?.getString(R.string.v8v) ?: ""

        // type is passed as the gift id and milestoneId as the post text. The Boolean result
        // decides postSuccess.
        vm.preHelper?.publishMileStone(type,
            milestoneId, imagePath, title, description)
    }.onSuccess { published ->
        // onSuccess runs whenever nothing was thrown; postSuccess is true only when the post was
        // published.
        if (published != true) {
            vm.setState { copy(postSuccess = false) }
            return@onSuccess
        }
        val context = fragment?.context
        if (context != null) {
            try {
                if (!TextUtils.isEmpty(enterRoomId) && !TextUtils.isEmpty(anchorUserId)) {
                    val stored = ServiceManager.getService(IHybridStorageService::class.java)
                        .getValue(context, "fan_club_milestone_post_roomid_list", null) as String?
                    val json: JSONObject = if (!TextUtils.isEmpty(stored)) JSONObject(stored) else JSONObject()

                    // Room ids are grouped under the anchor user id key, and a missing entry
                    // starts a new array.
                    val array: JSONArray = json.optJSONArray(anchorUserId) ?: JSONArray()

                    // Only the first match is removed and the id is re-added at the end, so the
                    // array stays ordered by last post.
                    for (i in 0 until array.length()) {
                        if (TextUtils.equals(JSONArrayProtectorUtils.getString(array, i), enterRoomId)) {
                            array.remove(i)
                            break
                        }
                    }
                    array.put(enterRoomId)
                    val len: Int = array.length()
                    // Keep the list bounded by dropping the oldest half
                    if (len >= 20) {
                        // Worked example: at len 20, removeCount is 10, leaving the 10 newest; at
                        // len 21, 11 are removed, also leaving 10.
                        val removeCount: Int = (len + 1) / 2
                        for (i in 0 until removeCount) {
                            array.remove(0)
                        }
                    }
                    json.put(anchorUserId, array)
                    // Argument order here is context, serialized JSON, then the storage key.
                    ServiceManager.getService(IHybridStorageService::class.java)
                        .putValue(context, DebugUtils.toJsonString(json), "fan_club_milestone_post_roomid_list", null)
                }
            } catch (e: Exception) {
                PostImageFailureReporter.reportPostImageFailure(
                    -1,
                    "saveMileStonePostRoom",
                    errorMsg = e.message ?: "",
                    logId = ""
                )
            }
        }
        // Reached even when context is null or the bookkeeping threw, because only publishing
        // decides success.
        vm.setState { copy(postSuccess = true) }
    }.onFailure { e ->
        PostImageFailureReporter.reportPostImageFailure(
            -1,
            "postImage",
            errorMsg = e.message ?: "",
            logId = ""
        )
        vm.setState { copy(postSuccess = false) }
    }
}
