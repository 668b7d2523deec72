/*
 * Handles permission results, with tag choosing the branch and capture and arg1 holding the
 * objects it works on. Tag 0 drives a share activity: it continues sharing when every result is
 * granted, or when partial visual media access is granted on SDK 34 and above. Otherwise it shows
 * a settings dialog or reports a failed share check. Tag 1 runs one of two captured functions for
 * each result, and cancelling does nothing for either tag.
 */
package app.ui

import android.os.Build
import com.ss.android.ugc.aweme.share.SystemShareActivity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS25S2200000_21

open class PermissionCallback4(
    @JvmField var capture: Any?,
    @JvmField var arg1: Any?,
    @JvmField val tag: Int,
) : PermissionCallback2 {
    override fun onPermissionResult(vararg results: PermissionResult2) {
        when (tag) {
            0 -> {
                // The body runs only for the first result that is not granted, and every path
                // inside it returns, so at most one denial is handled. An empty or all-granted
                // array falls through to handleShareIntent.
                for (r in results) {
                    if (r.state == PermissionState.GRANTED) continue
                    val perms = results.copyOf()
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Partial media access is enough to continue sharing.
                        for (r2 in perms) {
                            if (r2.permission == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" &&
                                r2.state == PermissionState.GRANTED
                            ) {
                                (capture as SystemShareActivity).handleShareIntent()
                                return
                            }
                        }
                    }
                    // This rescans the whole array, granted entries included, and the first entry
                    // not in THIS_OPERATION_NOT_PERMITTED opens the dialog. The failure result
                    // below is reached only when every result is THIS_OPERATION_NOT_PERMITTED.
                    for (r in results) {
                        if (r.state == PermissionState.THIS_OPERATION_NOT_PERMITTED) continue
                        val activity = capture as SystemShareActivity
                        // A finishing activity gets neither the dialog nor a share result.
                        if (activity.isFinishing) return
                        val act = capture as SystemShareActivity
                        val perms = arg1 as Array<String?>
                        act.reportShareEvent("permission_dialog_pop_up")
                        val title: String
                        val message: String
                        // Below SDK 33 one title and message pair is used, and from 33 onward a
                        // different pair.
                        if (Build.VERSION.SDK_INT < 33) {
                            title = act.getString(R.string.d7u)
                            message = act.getString(R.string.d7v)
                        } else {
                            title = act.getString(R.string.d7s)
                            message = act.getString(R.string.d7t)
                        }
                        val openSettings = act.getString(R.string.d7q)
                        val cancel = act.getString(R.string.d7r)
                        val builder = TextSheetBuilder(act)
                        builder.setTitle2(title)
                        builder.setMessage(message)
                        // The sheet cannot be dismissed, so it closes only through its buttons.
                        builder.cancelable = false
                        // Receives both button labels, the activity, the permission array taken
                        // from arg1, and the int 1.
                        var c = AwS25S2200000_21(
                            openSettings,
                            cancel,
                            act,
                            perms,
                            1,
                        )
                        DialogHelper.attach(builder, c)
                        CoinTaskDialog(builder).show()
                        // The flag is set only after show() has been called.
                        act.permissionDialogShown = true
                        return
                    }
                    // Reports NO_ALBUM_PERMISSION with the TEMPORAL_DENY policy value and the
                    // final flag false.
                    val status = ErrorStatus.NO_ALBUM_PERMISSION
                    val policy = PermissionPolicy.TEMPORAL_DENY.value
                    val activity = capture as SystemShareActivity
                    activity.handleShareResult(
                        ShareCheckResult(
                            R.string.mbu,
                            status,
                            policy,
                            false,
                        )
                    )
                    return
                }
                (capture as SystemShareActivity).handleShareIntent()
            }

            1 -> {
                // Each result triggers its own call, so results [GRANTED, DENIED] invoke capture
                // and then arg1.
                for (r in results) {
                    when (r.state) {
                        PermissionState.GRANTED -> (capture as Function0<Unit>).invoke()
                        else -> (arg1 as Function0<Unit>).invoke()
                    }
                }
            }

            else -> return
        }
    }

    /**
     * Neither tag reacts to cancellation.
     */
    override fun onCanceled() {
        when (tag) {
            0 -> {}
            1 -> {}
            else -> return
        }
    }
}
