/*
 * Shows a share bottom sheet built on MoreSharePanel with most panel options fixed to constants.
 * onCreate attaches a global-layout listener to topContainer, so every layout pass reruns
 * updateSheetHeight, and dismiss detaches it again, so the two calls pair up. The shared
 * isDialogShowing flag is set after show and cleared on dismiss.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class MoreContactsShareDialog(
    val activity: Activity,
    contacts: ContactSelectionSet,
    callback: ShareEventCallback2,
    val currentSharePackage: SharePackage,
    content: BaseContent?,
    val params: Map<String, String>?,
    val extraParams: Map<String, String>?,
    val reportParams: Map<String, String>?,
    selectUsageImpl: Boolean,
    showQrCodeEntrance: Boolean,
    fromPlugin: Boolean,
    showEntrance: Boolean,
    val onDismissCallback: (() -> Unit)?,
) : MoreSharePanel(
    activity,
    contacts,
    false,
    callback,
    false,
    currentSharePackage,
    content,
    params,
    extraParams,
    reportParams,
    null,
    null,
    false,
    false,
    false,
    selectUsageImpl,
    showQrCodeEntrance,
    false,
    false,
    false,
    null,
    fromPlugin,
    showEntrance,
    null,
    10382356,
) {

    var layoutAdjusted: Boolean = false

    /**
     * Exposes the constructor's selection set as a Set<IMContact>; the parameter is assigned
     * directly, so ContactSelectionSet must be such a set.
     */
    val contacts: Set<IMContact> = contacts

    // Keeps the sheet height in sync with layout changes
    val globalLayoutListener: DeferredValue<*> = LazyFactory.create {
        ViewTreeObserver.OnGlobalLayoutListener { updateSheetHeight() }
    }

    /**
     * A positive key_share_send_to_dialog_height extra is used as the height. A missing extra
     * (-1), zero or a negative value falls back to 0.73 of the screen height through
     * DimensionUtils.toPx; for example, a screen height of 2000 gives 1460f before conversion.
     * Nothing changes while bottomSheetContainer or its layout params are null.
     */
    override fun updateSheetHeight() {
        val height = currentSharePackage.extras.getInt("key_share_send_to_dialog_height", -1)
        if (height > 0) {
            bottomSheetContainer?.layoutParams?.let { it.height = height }
        } else {
            bottomSheetContainer?.layoutParams?.let {
                it.height = DimensionUtils.toPx(ScreenUtils.getScreenHeight(context) * 0.73f)
            }
        }
    }

    /**
     * The argument is ignored: the footer, when present, always gets visibility 8 (View.GONE).
     */
    override fun setFooterVisible(visible: Boolean) {
        footerView?.let { ViewUtils.setVisibility(8, it) }
    }

    override fun dismiss() {
        super.dismiss()
        isDialogShowing = false
        // Undoes the add and registration made in onCreate so the listener stops firing after
        // dismissal; onDismissCallback runs last, after the flag is cleared.
        topContainer?.viewTreeObserver?.let { observer ->
            val listener = globalLayoutListener.getValue() as ViewTreeObserver.OnGlobalLayoutListener
            observer.removeOnGlobalLayoutListener(listener)
            ViewTreeObserverRegistry.unregisterObserver(
                observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java,
            )
        }
        onDismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topContainer?.viewTreeObserver?.let { observer ->
            val listener = globalLayoutListener.getValue() as ViewTreeObserver.OnGlobalLayoutListener
            observer.addOnGlobalLayoutListener(listener)
            ViewTreeObserverRegistry.registerObserver(
                observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java,
            )
        }
    }

    override fun show() {
        val encodedText = EncodedText(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzG3SDhT2DsSx9m1G5IYHvFWqNTg3AHF25IjZCJc004IOhXa8/vZtgBcjKQYFlGbQwXRCohvPQDsc22d1Q8spFPsdQhi2U=",
            null,
        )

        val tracker = ApiHookTracker()
        val args = arrayOfNulls<Any>(0)
        val jvmSignature = ExtraInfo9(
            false,
            "()V",
            encodedText,
        )
        val tag = 300000
        val className = "com/ss/android/ugc/aweme/im/sharepanel/impl/share/ui/morecontacts/MoreContactsShareBottomDialog"
        val methodName = "show"
        val self = this

        // When the pre-invoke result asks to skip, super.show() is not called and the post hook
        // receives false; in either case isDialogShowing becomes true afterwards.
        val preInvoke = tracker.runPreInvoke(tag, className, methodName, self, args, "void", jvmSignature)
        if (preInvoke.skipOriginal) {
            tracker.runPostInvoke(tag, className, methodName, null, args, self, jvmSignature, false)
        } else {
            super.show()
            tracker.runPostInvoke(tag, className, methodName, null, args, self, jvmSignature, true)
        }
        isDialogShowing = true
    }

    companion object {
        @Volatile
        @JvmField
        var isDialogShowing: Boolean = false
    }
}
