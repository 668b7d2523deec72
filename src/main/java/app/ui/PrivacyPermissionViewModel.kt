/*
 * Holds the publish visibility choice and a commercial-content hint as LiveData, and can ask for
 * confirmation in a dialog before applying a choice. Construction seeds the permission state with
 * the current permission paired with false, and sets the hint flag from the commerce model.
 * updateStatus posts status 0 at once. Statuses 1, 2 and 4 open a dialog first when hasPlaylist is
 * true, and the action bound to that dialog posts the status. Any other status is ignored.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.tiktok.lite.R

class PrivacyPermissionViewModel(
    val context: Context,
    val permissionConfigure: PermissionConfigure
) {
    val _permissionState = MutableLiveData<PairWrapper<Int, Boolean>>()
    val permissionState = _permissionState

    val _commerceHintState = MutableLiveData<PairWrapper<Boolean, String>>()
    val commerceHintState = _commerceHintState

    /**
     * Computed once at construction: true only when the current permission is 0 and the playlist
     * name is non-empty. Later changes to the model do not update it.
     */
    var hasPlaylist = permissionConfigure.getCurrentPermission() == 0 &&
            !permissionConfigure.getVideoPublishEditModel()?.playlist_name.isNullOrEmpty()

    init {
        // The false in the pair marks this seeded value, as opposed to the true that
        // postPermissionStatus sets.
        _permissionState.value = PairWrapper(Pair(permissionConfigure.getCurrentPermission(), false))

        val model = permissionConfigure.getVideoPublishEditModel()
        // A null model, or a null at any step of the chain, gives false.
        val shouldShowSelfOnly =
            model != null && model.creativeModel?.commerceModel?.tcmModel?.tcmPreventSelfSee == 2

        _commerceHintState.value = PairWrapper(Pair(shouldShowSelfOnly, ""))
    }

    /**
     * Returns an empty string when there is no playlist name; otherwise it inserts the name into
     * the format string.
     */
    fun buildPlaylistHint(): String {
        return if (!permissionConfigure.getVideoPublishEditModel()?.playlist_name.isNullOrEmpty()) {
            context.getString(R.string.lme).format(permissionConfigure.getVideoPublishEditModel()?.playlist_name)
        } else ""
    }

    fun postPermissionStatus(status: Int) {
        _permissionState.value = PairWrapper(Pair(status, true))
    }

    fun updateStatus(status: Int) {
        when (status) {
            0 -> postPermissionStatus(status)
            1 -> if (hasPlaylist) {
                buildPlaylistHint().let {
                    // Falls back to a generic message when the hint is empty.
                    if (!TextUtils.isEmpty(it)) showPermissionDialog(status, it)
                    else showPermissionDialog(status, context.getString(R.string.j1o))
                }
            } else postPermissionStatus(status)
            2 -> {
                // Unlike statuses 1 and 4 there is no fallback, so an empty hint produces a dialog
                // with an empty message.
                if (hasPlaylist) showPermissionDialog(status, buildPlaylistHint())
                else postPermissionStatus(status)
            }
            4 -> {
                if (!hasPlaylist) {
                    postPermissionStatus(status)
                    return
                }
                val hint = if (!permissionConfigure.getVideoPublishEditModel()?.playlist_name.isNullOrEmpty()) {
                    context.getString(R.string.t7w).format(permissionConfigure.getVideoPublishEditModel()?.playlist_name)
                } else ""
                if (!TextUtils.isEmpty(hint)) showPermissionDialog(status, hint)
                else showPermissionDialog(status, context.getString(R.string.j1o))
            }
        }
    }

    fun showPermissionDialog(status: Int, description: String) {
        // Titles exist for 0 and unknown statuses, though updateStatus opens the dialog only for
        // 1, 2 and 4.
        val title = when (status) {
            1 -> R.string.qsl
            2 -> R.string.qsk
            4 -> R.string.t7x
            0 -> R.string.qsm
            else -> R.string.lmd
        }
        val dialog = AlertDialogBuilder(context).apply {
            setTitleRes(title)
            setMessage(description)
            // The status is posted only through this bound action, so showing the dialog alone
            // changes nothing.
            DialogUtils.bindActions(this) { postPermissionStatus(status) }
        }
        DialogShower(dialog).show()
    }
}
