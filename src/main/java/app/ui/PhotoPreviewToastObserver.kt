/*
 * Observes messages for a PhotoPreviewFragment and shows one of two string-resource toasts,
 * depending on which message object arrives. Any other value throws. Equality and hashing are
 * delegated to a function reference to the fragment's handleToastMessageError.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.subscription.preview.photos.PhotoPreviewFragment
import com.ss.android.ugc.tiktok.lite.R

class PhotoPreviewToastObserver(private val fragment: PhotoPreviewFragment) : Observer<Any?>, FunctionDelegateProvider {

    // 接收 fragment 的 toast message
    override fun onChanged(message: Any?) {
        when (message) {
            PhotoPreviewSuccessMessage -> {
                ToastBuilder6(fragment).apply {
                    setText(R.string.mi0)
                }.show()
            }

            PhotoPreviewErrorToastMessage -> {
                ToastBuilder6(fragment).apply {
                    setText(R.string.mhx)
                }.show()
            }

            else -> {
                // Null or any message other than the two objects above lands here.
                throw NoWhenBranchException()
            }
        }
    }

    override val functionDelegate: BillboardResult<*>
        get() = FunctionReferenceBase(
            1, this.fragment, PhotoPreviewFragment::class.java,
            "handleToastMessageError",
            "handleToastMessageError(Lcom/ss/android/ugc/aweme/subscription/preview/photos/PhotoPreviewErrorMessage;)V", 0
        )

    override fun equals(other: Any?): Boolean {
        // Any observer that also provides a function delegate is compared by that delegate,
        // whatever its class; hashCode uses the same delegate so the two stay consistent.
        if (other is Observer<*> && other is FunctionDelegateProvider) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
