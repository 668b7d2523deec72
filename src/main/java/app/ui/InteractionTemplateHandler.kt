/*
 * Template factory for the "TakoInteraction" type: it builds a NimbleCardView host and takes its
 * assem type from getInteractionAssemClass() instead of returning null.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

class InteractionTemplateHandler : NimbleViewFactory {
    override fun assemType() = getInteractionAssemClass()

    override fun matchesType(type: String?): Boolean {
        return type == "TakoInteraction"
    }

    override fun createHost(context: NimbleTemplateContext): NimbleTemplateHost? {
        return NimbleCardView(context)
    }

    override fun release() {
    }
}
