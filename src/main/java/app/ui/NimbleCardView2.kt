/*
 * Nimble component that gets its view from ViewFactory3's padded-frame helper. Its assem factory
 * builds a new NimbleContainerAssem on each call, and its card model is an IdentityDiffItem2.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

class NimbleCardView2(context: NimbleTemplateContext) :
    NimbleComponent<View>(context) {

    override fun createAssemFactory(): () -> ReusedUIAssem<*> = {
        NimbleContainerAssem()
    }

    override fun buildCardModel(): BindData {
        return IdentityDiffItem2()
    }

    override fun createView(context: Context): View {
        return ViewFactory3.createOptionalPaddedFrame(context, listOf(0, 0, 0, 0), false)
    }
}
