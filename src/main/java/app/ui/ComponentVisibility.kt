/*
 * Decides whether a component counts as visible. For the translation component it asks the owner's
 * TranslationAbility; for any other component it reads the view's visibility.
 */
package app.ui

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

object ComponentVisibility {

    @JvmStatic
    fun isTranslationVisible(owner: LifecycleOwner, protocol: ComponentPriorityProtocol): Boolean {
        val componentView = protocol.view
        // For this id the view itself is ignored. The answer is false when the owner is not a
        // BaseCellContentComponent or no scope or ability is found.
        return if ("left_container_see_translation" == protocol.componentId) {
            var isTranslation = false
            (owner as? BaseCellContentComponent)?.let { it ->
                val kmeScope = AbilityRegistry.getScope(it)
                kmeScope?.let { it ->
                    AbilityRegistry.getAbility(it, TranslationAbility::class.java, null)
                        ?.let {
                            isTranslation = it.isTranslated()
                        }
                }
            }
            isTranslation
        } else {
            // isVisible is true only for VISIBLE, so INVISIBLE and GONE both count as hidden.
            componentView.isVisible
        }
    }
}
