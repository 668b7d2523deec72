/*
 * Observes a popup list and publishes a filtered stack to the view model's filteredPopups. The
 * last popup is always kept, and earlier ones are kept only when their style equals the fullscreen
 * value. equals and hashCode are based on a function reference to the view model's
 * filterOutViewPriorityPopups rather than on the observer instance.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopup
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupViewModel
import java.util.Stack
import java.util.Vector

// ViewModel filter cb
class PopupFilterObserver(val viewModel: UniversalPopupViewModel) : Observer<Any?>, FunctionDelegateHolder {
        override fun onChanged(`value`: Any?) {
            val popups = value as Vector<UniversalPopup?>
            var filteredPopups = Stack<UniversalPopup?>()
            // For [A dialog, B fullscreen, C dialog] the result is [B, C] in the same order; an
            // empty list gives an empty stack because the range 0..-1 has no elements.
            for (i in 0 .. (popups.size - 1)) {
                var item = popups[i]
                if (i == (popups.size - 1)) {
                    filteredPopups.add(item)
                } else {
                    if (item?.style == PopupStyleType.FULLSCREEN.value) {
                    filteredPopups.add(item)
                    }
                }
            }
            viewModel.filteredPopups.value = filteredPopups
        }

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionDelegateHolder &&
                this.getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int  = this.getFunctionDelegate().hashCode()

        override fun getFunctionDelegate(): BillboardResult<*> =
            FunctionReferenceBase(1, viewModel,
                UniversalPopupViewModel::class.java, "filterOutViewPriorityPopups",
                "filterOutViewPriorityPopups(Ljava/util/Stack;)V", 0)
    }
