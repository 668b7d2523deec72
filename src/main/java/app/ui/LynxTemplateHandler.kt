/*
 * Template factory that matches the "TakoLynx" type and hosts it in a TakoCardProvider; assemType
 * returns null and release is empty.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

class LynxTemplateHandler : NimbleViewFactory  {
    override fun assemType(): AssemType? {
        return null
    }

    override fun matchesType(type: String?): Boolean {
        return type == "TakoLynx"
    }

    override fun createHost(context: NimbleTemplateContext): NimbleTemplateHost {
        return TakoCardProvider(context)
    }

    override fun release() {
    }
}
