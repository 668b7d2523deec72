/*
 * Toggles a UI assem's root view when a one-shot Boolean arrives, showing it only in random
 * sub-gift mode and hiding it otherwise.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SendToRandomPanelAssem
import com.bytedance.assem.arch.core.UIAssem

internal class RandomPanelSendAction(private val assem: SendToRandomPanelAssem) :
    Function2<UIAssem, OneShot<Boolean>?, Unit> {
    override fun invoke(uiAssem: UIAssem, it: OneShot<Boolean>?) {
        // Runs for true and false alike, while a null signal or a null value changes nothing.
        it?.value?.let {
            if (assem.getSource()?.subMode == SubGiftMode.RANDOM) {
                uiAssem.rootView.setVisible()
            } else {
                uiAssem.rootView.setGone()
            }
        }
    }
}
