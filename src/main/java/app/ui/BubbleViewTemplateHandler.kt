/*
 * Template factory that matches only the "BubbleView" type and creates a NimbleCardTemplateAssem
 * host; assemType is null and release holds nothing to free.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

class BubbleViewTemplateHandler : NimbleViewFactory  {
    override fun assemType(): AssemType? {
        return null
    }

    override fun matchesType(type: String?): Boolean {
        return type == "BubbleView"
    }

    override fun createHost(context: NimbleTemplateContext): NimbleTemplateHost {
        return NimbleCardTemplateAssem(context)
    }

    override fun release() {
    }
}
