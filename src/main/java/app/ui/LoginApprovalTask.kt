/*
 * Routes the completion of an asynchronous task to one of several screens, choosing the branch by
 * the integer kind and casting the untyped target to the class that branch expects. Kinds 0 to 3
 * serve the login-approval confirmation page: kind 0 either fills the page from device data or
 * shows a toast and leaves, and kinds 1 to 3 hand the task to the fragment's submitAction. Kind 4
 * reports success to the follow feed listeners, and kind 5 runs deferred work for the kids main
 * activity. Each handled branch is bracketed by TraceLogger begin and end calls that use the same
 * label.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.account.loginapproval.BaseConfirmLoginPageFragment
import com.ss.android.ugc.aweme.account.loginapproval.ConfirmLoginPageFragment
import com.ss.android.ugc.aweme.account.loginapproval.LoginApprovalDeviceData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.kids.event.api.IKidsEventService
import com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.tiktok.lite.R
import Y.CheckInResultConsumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.AwS584S0100000_22

/**
 * The kind and the target must match: a target of any type other than the one the kind's branch
 * casts to fails with a ClassCastException when then runs.
 */
public open class LoginApprovalTask(
    @JvmField public var target: Any,
    @JvmField public val kind: Int
) : TaskContinuation {

    /**
     * Returns the task itself for kinds 0 to 3, and null for kinds 4 and 5 and for any unknown
     * kind, which does nothing else.
     */
    final override fun then(task: PendingTask): Any? {
        return when (kind) {

            // Result of ConfirmLoginPageFragment's device data request
            0 -> {
                TraceLogger.begin("ConfirmLoginPageFragment@4fe.getData\$1")
                // The success check runs first, so task.result is cast to LoginApprovalDeviceData
                // only for a successful task; the message test ignores case, so SUCCESS passes,
                // while a null message fails and takes the toast branch.
                if (TaskResults.isSuccessful(task) && "success".equals((task.result as LoginApprovalDeviceData).message, true)) {
                    val data = (task.result as LoginApprovalDeviceData).data
                    ViewUtils.setLoading((target as ConfirmLoginPageFragment).viewModel)
                    (target as ConfirmLoginPageFragment).loadingView?.let {
                        // loadingView is optional; when it is null, only the view model call above
                        // takes effect.
                        ViewUtils.setViewVisibility(0, it)
                    }
                    val fragment: BaseConfirmLoginPageFragment = target as ConfirmLoginPageFragment
                    var username = data.username
                    // A null username is stored as an empty string, so this path never writes null
                    // into the fragment's username.
                    if (username == null) {
                        username = ""
                    }
                    fragment.username = username

                    val infoContainer = fragment.infoContainer
                    if (infoContainer != null) {
                        ViewUtils.setLayoutVisibility(0, infoContainer)
                    }
                    // locationView is given the device name, while the location string goes to
                    // osView below.
                    val locationView = fragment.locationView
                    if (locationView != null) {
                        locationView.text = data.deviceName
                    }

                    val location = data.location
                    // A null or zero-length location passes 8 to osView's visibility call and
                    // leaves its text unchanged; any other value passes 0 and then writes the
                    // location as its text.
                    if (location == null || location.length == 0) {
                        val osView = fragment.osView
                        if (osView != null) {
                            ViewUtils.setTextViewVisibility(osView, 8)
                        }
                    } else {
                        val osView2 = fragment.osView
                        if (osView2 != null) {
                            ViewUtils.setTextViewVisibility(osView2, 0)
                        }
                        val osView3 = fragment.osView
                        if (osView3 != null) {
                            osView3.text = data.location
                        }
                    }

                    val deviceView = fragment.deviceView
                    if (deviceView != null) {
                        deviceView.text = data.authenticationMethod
                    }

                    val timeView = fragment.timeView
                    if (timeView != null) {
                        val t = data.timestamp
                        // The timestamp is in seconds
                        val formattedDate = if (t != null) {
                            // Multiplying by 1000 gives the milliseconds that Date expects, so t =
                            // 60 becomes Date(60000); the pattern uses the device's default locale
                            // for month names and the AM/PM marker.
                            SimpleDateFormat("MMMM dd, yyyy, hh:mm a", Locale.getDefault()).format(Date(t * 1000))
                        } else null
                        // A null timestamp sets the text to null instead of keeping the previous
                        // text.
                        timeView.text = formattedDate
                    }

                    // Both coordinates are stored before updateMapLocation is called, so that call
                    // runs with this response's latitude and longitude already on the fragment.
                    fragment.latitude = data.latitude
                    fragment.longitude = data.longitude
                    fragment.updateMapLocation()

                    // Without extra, the title, the description, both button labels, scene and
                    // sessionToken keep whatever values they held before.
                    val extra = data.extra
                    if (extra != null) {
                        val titleView = fragment.titleView
                        if (titleView != null) {
                            titleView.text = extra.title
                        }
                        val descriptionView = fragment.descriptionView
                        if (descriptionView != null) {
                            descriptionView.text = extra.description
                        }
                        val closeButton = fragment.closeButton
                        if (closeButton != null) {
                            // closeButton takes the deny label and secondaryButton takes the
                            // approve label.
                            closeButton.text = extra.denyButton
                        }
                        val secondaryButton = fragment.secondaryButton
                        if (secondaryButton != null) {
                            secondaryButton.text = extra.approveButton
                        }
                        // As the fields stand, scene is given approveToast and sessionToken is
                        // given denyToast.
                        fragment.scene = extra.approveToast
                        fragment.sessionToken = extra.denyToast
                    }
                } else {
                    // When the task fails or the message is not success, a closeable toast with
                    // the R.string.ipj title is shown from the fragment's activity, and then
                    // exitToMain runs; requireActivity throws if the fragment is not attached.
                    val toastBuilder = ToastBuilder((target as ConfirmLoginPageFragment).requireActivity())
                    toastBuilder.setCloseable(true)
                    toastBuilder.setTitle(R.string.ipj)
                    toastBuilder.show()
                    (target as ConfirmLoginPageFragment).exitToMain()
                }
                TraceLogger.end("ConfirmLoginPageFragment@4fe.getData\$1")
                task
            }

            // Result of the approve login request
            1 -> {
                TraceLogger.begin("ConfirmLoginPageFragment@4fe.onApproveLoginButtonClick\$1")
                // Kinds 1, 2 and 3 differ only in their trace label and in the number passed with
                // the fragment to AwS584S0100000_22; each one sets loading, then passes the
                // fragment, the task and that object to submitAction.
                ViewUtils.setLoading((target as ConfirmLoginPageFragment).viewModel)
                val fragment = target as ConfirmLoginPageFragment
                ConfirmLoginPageFragment.submitAction(fragment, task, AwS584S0100000_22(fragment, 86))
                TraceLogger.end("ConfirmLoginPageFragment@4fe.onApproveLoginButtonClick\$1")
                task
            }

            // Result of the close request
            2 -> {
                TraceLogger.begin("ConfirmLoginPageFragment@4fe.onCloseButtonCLick\$1")
                ViewUtils.setLoading((target as ConfirmLoginPageFragment).viewModel)
                val fragment = target as ConfirmLoginPageFragment
                ConfirmLoginPageFragment.submitAction(fragment, task, AwS584S0100000_22(fragment, 87))
                TraceLogger.end("ConfirmLoginPageFragment@4fe.onCloseButtonCLick\$1")
                task
            }

            // Result of the prevent login request
            3 -> {
                TraceLogger.begin("ConfirmLoginPageFragment@4fe.onPreventLoginButtonClick\$1")
                ViewUtils.setLoading((target as ConfirmLoginPageFragment).viewModel)
                val fragment = target as ConfirmLoginPageFragment
                ConfirmLoginPageFragment.submitAction(fragment, task, AwS584S0100000_22(fragment, 88))
                TraceLogger.end("ConfirmLoginPageFragment@4fe.onPreventLoginButtonClick\$1")
                task
            }

            // Notifies the follow feed listeners
            4 -> {
                // A null listener collection is skipped; otherwise each entry is cast to
                // NotifyListener and receives onSuccess in iteration order, so an entry of any
                // other type throws.
                val model = target as FollowFeedModel
                TraceLogger.begin("FollowFeedModel@b274.handleMsg\$2L")
                val notifyListeners = model.mNotifyListeners
                if (notifyListeners != null) {
                    for (listener in notifyListeners) {
                        (listener as NotifyListener).onSuccess()
                    }
                }
                TraceLogger.end("FollowFeedModel@b274.handleMsg\$2L")
                null
            }

            // Deferred start-up work of the kids main activity
            5 -> {
                TraceLogger.begin("KidsMainActivity@c13c.callLazyDoIt\$1")
                val activity = target as KidsMainActivity
                // Publish restoration is requested with false and a callback built from the
                // activity, and this happens before the compliance check-in starts.
                val publishService = ServiceManager.get().getService(IExternalService::class.java).publishService()
                val lambdaCallback = AwS584S0100000_22(activity, 774)
                publishService.tryRestorePublish(activity, false, lambdaCallback)
                val fetcher = KidsServiceHolder.kidsSettingsFetcher
                // shouldRecord is read once before the work, and MethodIDManager.flush runs at the
                // end only when it was true.
                val shouldRecord = MethodIDManager.shouldRecord(202514)
                val kidsService = pluggableSpi(IKidsEventService::class.java)
                // hasKidsService records whether pluggableSpi returned an IKidsEventService; this
                // flag and the single timestamp taken next are passed to both consumers.
                val hasKidsService = kidsService != null
                val timestamp = System.currentTimeMillis()
                val value = fetcher.complianceApi.value
                // checkIn is subscribed on IoScheduler.io() with two CheckInResultConsumer
                // instances that differ only in their last argument, 0 and 1; this branch does not
                // wait for a result and returns null right after.
                value.checkIn().subscribeOn(IoScheduler.io()).subscribe(CheckInResultConsumer(hasKidsService, timestamp, 0), CheckInResultConsumer(hasKidsService, timestamp, 1))
                if (shouldRecord) {
                    MethodIDManager.flush()
                }
                TraceLogger.end("KidsMainActivity@c13c.callLazyDoIt\$1")
                null
            }
            else -> null
        }
    }

}
