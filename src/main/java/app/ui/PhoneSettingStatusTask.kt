/*
 * Runnable that maps a LoadingStatus onto the phone setting page's status view and, on error,
 * tells the user about the failure. Loading shows and resets the status view, and success hides
 * it. Error hides it after showing either a non-cancelable risk sheet or a toast. run traces
 * applyStatus and rethrows only the errors that shouldSwallow does not accept.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.u

/**
 * Applies a loading status to the phone setting page: toggles the status view and,
 * on error, shows either the risk block sheet or a toast.
 */
class PhoneSettingStatusTask(
    private val status: LoadingStatus,
    private val assem: UIAssem,
    private val errorCode: String,
    private val toastText: String,
    private val settingAssem: PhoneSettingAssem
) : Runnable {
    fun applyStatus() {
        when (status) {
            LoadingStatus.LOADING -> {
                setStatusVisibility(assem.rootView?.findViewById(R.id.yag), View.VISIBLE)
                assem.rootView?.findViewById<StatusView>(R.id.yag)?.reset()
            }

            LoadingStatus.SUCCESS -> {
                setStatusVisibility(assem.rootView?.findViewById(R.id.yag), View.GONE)
            }

            LoadingStatus.ERROR -> {
                val fragment = getFragment(assem)
                // Both error messages need a fragment; without one, the error case only hides the
                // status view.
                if (fragment != null) {
                    // The branch depends on u.LJIJ applied to errorCode and RISK_REJECTED: a true
                    // result leads to the risk sheet, and a false one leads to the toast with
                    // toastText.
                    if (u.LJIJ(errorCode, "RISK_REJECTED", false)) {
                        // Show risk alert dialog
                        getActivity(assem)?.let { activity ->
                            val builder = TextSheetBuilder(activity)
                            // With cancelable set to false, the sheet's confirm action is the
                            // action that closes the page; showing the sheet is then reported as
                            // phone_set_change_risk_block.
                            builder.cancelable = false
                            builder.setTitle(activity.getString(R.string.myo))
                            builder.setMessage(activity.getString(R.string.mym))
                            addConfirmAction(builder) {
                                settingAssem.closePage()
                            }
                            TextSheet(builder).show()
                            settingAssem.viewModel().reportPhoneSetViewShow("phone_set_change_risk_block")
                        }
                    } else {
                        val toast = ToastBuilder(fragment)
                        toast.setText(toastText)
                        toast.setDuration(3000L)
                        toast.show()
                    }
                }
                // The status view is hidden last, after either message, and also when no fragment
                // was found.
                setStatusVisibility(assem.rootView?.findViewById(R.id.yag), View.GONE)
            }
        }
    }

    override fun run() {
        beginTrace("PhoneSettingAssem@3e8c.onViewCreated\$6\$1")
        try {
            applyStatus()
        } catch (e: Throwable) {
            // Swallowed errors still let endTrace run; any other error is rethrown.
            if (!shouldSwallow(e)) {
                throw e
            }
        }
        endTrace("PhoneSettingAssem@3e8c.onViewCreated\$6\$1")
    }
}
