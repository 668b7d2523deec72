/*
 * Turns a server-supplied ExceptionUX description into user feedback: a toast, a non-cancelable
 * dialog sheet, a login screen or a captcha, chosen by its exceptionUXType. showExceptionUx is the
 * entry point. When the data it needs is missing, it falls back to showDefaultToast, which shows a
 * fixed message and then calls onCancel. Dialogs are built by launchDialog, which hands the
 * callbacks to button binders. Before the login and captcha paths run, they resolve a dependency
 * service either from a plugin factory, with the load reported, or from ServiceLocator's registry.
 * showToast is a separate helper that picks the toast style from the content's position.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.api.model.ToastContent
import com.ss.android.ugc.aweme.ecommerce.api.model.ToastPosition
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.sec.SecDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.sec.ISecDependencyService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS54S0210000_2
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS61S0500000_18
import kotlin.jvm.internal.AwS63S1000000_18
import kotlin.jvm.internal.AwS7S0501000_18

object ExceptionUxHelper {
    /**
     * Dispatches on exceptionUXType: 0 shows toastContent's message, 1 opens launchDialog, 3 opens
     * login and registration, and 4 pops a captcha. A null exceptionUX shows the default toast. A
     * null type, type 2 and any other value do nothing. onCancel runs only on the default-toast
     * paths; for example, type 1 with no dialogContent or no view falls back to the default toast
     * and then calls onCancel.
     */
    @JvmStatic
    fun showExceptionUx(
        view: View?,
        exceptionUX: ExceptionUX?,
        onCancel: (() -> Unit)?,
        onConfirm: (() -> Unit)?,
        onLoginSuccess: AwS580S0100000_18?,
        onSso: ((Any?) -> Unit)?
    ) {
        if (exceptionUX == null) {
            showDefaultToast(view, onCancel)
            return
        }
        val exceptionUXType = exceptionUX.exceptionUXType
        if (exceptionUXType != null) {
            if (exceptionUXType == 0) {
                val toastContent: ToastContent? = exceptionUX.toastContent
                if (toastContent == null) {
                    showDefaultToast(view, onCancel)
                    return
                }
                // Whether duration is positive or not, the message is shown with ToastBuilder7
                // when a view exists, and the duration value itself is not passed on. With a null
                // view nothing is shown and onCancel is not called.
                val duration = toastContent.duration
                if (duration != null && duration > 0) {
                    if (view != null) {
                        val customToasting = ToastBuilder7(view)
                        customToasting.setMessage(exceptionUX.toastContent?.message)
                        customToasting.show()
                    }
                } else if (view != null) {
                    val customToasting = ToastBuilder7(view)
                    customToasting.setMessage(exceptionUX.toastContent?.message)
                    customToasting.show()
                }
            } else if (exceptionUXType == 1) {
                // A view with a context is needed to build the sheet; the early return keeps the
                // default toast from also appearing after the dialog.
                if (exceptionUX.dialogContent != null && view != null && view.context != null) {
                    launchDialog(exceptionUX = exceptionUX, view = view, onConfirm = onConfirm, onLoginSuccess = onLoginSuccess, onSso = onSso)
                    return
                }
                showDefaultToast(view, onCancel)
            } else if (exceptionUXType != 2) {
                if (exceptionUXType == 3) {
                    if (view != null) {
                        val context = view.context
                        if (context != null) {
                            // If no activity can be found from the view's context, the login path
                            // ends without showing anything and without calling onCancel.
                            val activity = TuxDialogHelper.findActivity(context)
                            if (activity != null) {
                                val service: IECommerceHostService?
                                if (ServicePluginSwitch.isEnabled()) {
                                    ServiceLocator.ensureInitialized()
                                    // The start time is taken before the plugin factory call and
                                    // handed to reportServiceLoad, together with the interface
                                    // name, the created class name (null when creation failed) and
                                    // the success flag.
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                                    val stat = service != null
                                    ServiceLoader.reportServiceLoad(
                                        elapsedRealtime,
                                        1,
                                        IAccountDependencyService::class.java.name,
                                        service?.javaClass?.name,
                                        stat
                                    )
                                } else {
                                    // Without the plugin switch, the service comes from the
                                    // registry once ServiceLocator is initialized.
                                    ServiceLocator.ensureInitialized()
                                    service = ServiceLocator.registry.getService(IAccountDependencyService::class.java)
                                }
                                (service as IAccountDependencyService)
                                    .showLoginAndRegisterView(activity, null, AwS54S0210000_2(onConfirm, 4), null)
                            }
                        }
                    }
                } else if (exceptionUXType == 4 && view != null) {
                    val context = view.context
                    if (context != null) {
                        val activity = TuxDialogHelper.findActivity(context)
                        if (activity != null) {
                            val verificationContent = exceptionUX.verificationContent
                            if (verificationContent != null) {
                                // verificationContent is parsed into the integer captcha flag
                                // passed to popCaptcha. A null string, or a parse yielding -1,
                                // drops to the default toast below, which then calls onCancel.
                                val captchaFlag = CastIntegerProtector.parseInt(verificationContent)
                                if (captchaFlag != -1) {
                                    val service: IECommerceHostService?
                                    if (ServicePluginSwitch.isEnabled()) {
                                        ServiceLocator.ensureInitialized()
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        service = SecDependencyService.createISecDependencyServicebyMonsterPlugin(false)
                                        val stat = service != null
                                        ServiceLoader.reportServiceLoad(
                                            elapsedRealtime,
                                            1,
                                            ISecDependencyService::class.java.name,
                                            service?.javaClass?.name,
                                            stat
                                        )
                                    } else {
                                        ServiceLocator.ensureInitialized()
                                        service = ServiceLocator.registry.getService(ISecDependencyService::class.java)
                                    }
                                    (service as ISecDependencyService)
                                        .popCaptcha(activity, captchaFlag, CaptchaCallback(onConfirm))
                                    // Returning here keeps the default toast from following a
                                    // captcha that was shown.
                                    return
                                }
                            }
                            showDefaultToast(view, onCancel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows toastContent's message in a style chosen by position. TOP's value, no position, or any
     * unmatched value gives ToastBuilder6; CENTER's value gives ToastBuilder7. When daInfo is
     * present, an event binding is attached to the view first. A null toastContent shows nothing.
     */
    @JvmStatic
    fun showToast(
        view: View?,
        exceptionUX: ExceptionUX
    ) {
        val toastContent: ToastContent? = exceptionUX.toastContent
        if (toastContent != null) {
            val daInfo = toastContent.daInfo
            if (daInfo != null) {
                ViewEventBinder3.bindEvent(view, AccessibilityAction(), AwS63S1000000_18(daInfo, 35))
            }
            val toastContent2 = exceptionUX.toastContent
            val position = if (toastContent2 != null) {
                toastContent2.position
            } else {
                null
            }
            val top = ToastPosition.TOP.value
            if (position != null) {
                if (position == top) {
                    val statusToasting = ToastBuilder6(view)
                    statusToasting.setMessage(exceptionUX.toastContent?.message)
                    statusToasting.show()
                    return
                }
            }
            val center = ToastPosition.CENTER.value
            if (position != null) {
                if (position == center) {
                    val customToasting = ToastBuilder7(view)
                    customToasting.setMessage(exceptionUX.toastContent?.message)
                    customToasting.show()
                    return
                }
            }
            val statusToasting = ToastBuilder6(view)
            statusToasting.setMessage(exceptionUX.toastContent?.message)
            statusToasting.show()
        }
    }

    /**
     * Shows a fixed string resource, then invokes onCancel; a null view shows no toast.
     */
    @JvmStatic
    fun showDefaultToast(
        view: View?,
        onCancel: (() -> Unit)?
    ) {
        if (view != null) {
            val resourceRetryCallbackV2Toast = view

            val statusToasting = ToastBuilder6(resourceRetryCallbackV2Toast)
            statusToasting.setMessageRes(R.string.sfu)
            statusToasting.show()
        }
        // onCancel runs even when view is null, so callers get the cancel callback on this path
        // every time.
        onCancel?.invoke()
    }

    /**
     * Builds a TextSheetBuilder from dialogContent, shows it as a CoinTaskDialog, and logs a
     * popup-show event afterwards. The title is set only when present, while the message is set
     * even if null. The callbacks are not invoked here; they are passed along with the button list
     * to the button binder.
     */
    private fun launchDialog(
        exceptionUX: ExceptionUX,
        view: View,
        onConfirm: (() -> Unit)?,
        onLoginSuccess: AwS580S0100000_18?,
        onSso: ((Any?) -> Unit)?
    ) {
        val dialogContent: DialogContent? = exceptionUX.dialogContent
        val context = view.context
        val textSheetBuilder = TextSheetBuilder(context)
        val message: String?
        if (dialogContent != null) {
            val title = dialogContent.title
            if (title != null) {
                textSheetBuilder.setTitle2(title)
            }
            message = dialogContent.message
        } else {
            message = null
        }
        textSheetBuilder.setMessage(message)
        if (dialogContent != null) {
            // Theme mode 2 uses the dark variant of the icon
            val icon = if (AppTheme.themeMode == 2) {
                dialogContent.darkIcon
            } else {
                dialogContent.lightIcon
            }
            // The icon is loaded into a new SmartImageView through ImageLoader and ImageDisplayer,
            // then attached to the sheet. If there is no icon for the current theme, no icon is
            // shown.
            if (icon != null) {
                val iconView = SmartImageView(context)
                val request = ImageLoader.load(icon)
                request.targetView = iconView
                ImageDisplayer.display(request)
                DialogIconBinder.bindIcon(textSheetBuilder, iconView, null)
            }
            val hasCloseButton = dialogContent.hasCloseButton
            // hasCancel is written only when the flag is true, so false or null leaves the
            // builder's own default in place.
            if (hasCloseButton != null && hasCloseButton) {
                textSheetBuilder.hasCancel = hasCloseButton
            }
            val buttonDirection = dialogContent.buttonDirection
            // A missing buttonDirection becomes 0, and it is used only by the non-confirm binder
            // below.
            val buttonDirection2 = buttonDirection ?: 0
            val buttonList: List<DialogButton>? = dialogContent.dialogButtons
            if (buttonList != null) {
                val dialogType = dialogContent.dialogType
                // dialogType 1 binds buttons through ConfirmDialogHelper; a null or any other type
                // uses DialogHelper with the direction. With no button list, no buttons are bound
                // here.
                if (dialogType != null && dialogType == 1) {
                    ConfirmDialogHelper.bindConfirmButtons(
                        textSheetBuilder,
                        AwS61S0500000_18(buttonList, textSheetBuilder, onConfirm, onLoginSuccess, onSso, 6))
                } else {
                    DialogHelper.bindButtons(
                        textSheetBuilder,
                        AwS7S0501000_18(buttonList, textSheetBuilder, onConfirm, onLoginSuccess, onSso, buttonDirection2, 1))
                }
            }
        }
        // This is set after the binders run, so it holds regardless of what they configured.
        textSheetBuilder.cancelable = false
        CoinTaskDialog(textSheetBuilder).show()

        // Logged after show(), with a popup name that identifies this exception dialog.
        EventLogger.logEvent(
            "tiktokec_popup_show",
            linkedMapOf("EVENT_ORIGIN_FEATURE" to "TEMAI", "popup_name" to "exception_ux_dialog")
        )
    }
}
