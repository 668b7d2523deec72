/*
 * Template factory that claims only the type string "TakoAwemeSourceReference" and builds a
 * SourceListAssem host for it; it reports no assem type and release does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

class AwemeSourceReferenceTemplateHandler : NimbleViewFactory  {
    override fun assemType(): AssemType? {
        return null
    }

    override fun matchesType(type: String?): Boolean {
        return type == "TakoAwemeSourceReference"
    }

    override fun createHost(context: NimbleTemplateContext): NimbleTemplateHost {
        return SourceListAssem(context)
    }

    override fun release() {
    }
}
