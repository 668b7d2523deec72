/*
 * Binds a fragment's view only after the theme service, when one exists, finishes for the
 * fragment's view lifecycle owner.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.bytedance.effectcreatormobile.infrastructure.ui.base.BindingBaseFragment

class FragmentViewCreatedCoroutine(
    private val fragment: BindingBaseFragment,
    private val root: View,
    private val savedState: Bundle?
) {
    suspend fun run() {
        asyncTaskTag("BindingBaseFragment@d867.onViewCreated$1")
        (ThemeServiceProvider.getThemeService())?.awaitCompletion(fragment.viewLifecycleOwner)
        // Binding still happens when no theme service is provided, because the safe call skips
        // only the wait.
        fragment.bindView(root, savedState)
        asyncTaskTagEnd("BindingBaseFragment@d867.onViewCreated$1")
    }
}
