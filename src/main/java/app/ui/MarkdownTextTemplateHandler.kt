/*
 * Template factory that matches "MarkdownText" exactly and creates a TextAssem host; no assem type
 * is given and release does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

class MarkdownTextTemplateHandler : NimbleViewFactory  {
    override fun assemType(): AssemType? {
        return null
    }

    override fun matchesType(type: String?): Boolean {
        return type == "MarkdownText"
    }

    override fun createHost(context: NimbleTemplateContext): NimbleTemplateHost {
        return TextAssem(context)
    }

    override fun release() {
    }
}
