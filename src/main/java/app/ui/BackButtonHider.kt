/*
 * Hides a back button by detaching it from its container, setting that container to GONE,
 * releasing it through the service and logging the step.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.EcUgBackButtonServiceOfficial

class BackButtonHider(
    private val container: ViewGroup,
    private val backButton: View,
    private val service: EcUgBackButtonServiceOfficial,
) : Hideable {

    override fun hide() {
        backButton.removeViewFromParent(container)
        container.visibility = View.GONE
        service.releaseBackButton()
        BackButtonLogger.log { "back button hidden" }
    }
}
