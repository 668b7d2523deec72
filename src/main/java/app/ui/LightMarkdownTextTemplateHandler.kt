/*
 * Template factory that answers only to "LightMarkdownText", building a NimbleTextTemplate host;
 * it supplies no assem type and has nothing to release.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

class LightMarkdownTextTemplateHandler : NimbleViewFactory  {
    override fun assemType(): AssemType? {
        return null
    }

    override fun matchesType(type: String?): Boolean {
        return type == "LightMarkdownText"
    }

    override fun createHost(context: NimbleTemplateContext): NimbleTemplateHost {
        return NimbleTextTemplate(context)
    }

    override fun release() {
    }
}
