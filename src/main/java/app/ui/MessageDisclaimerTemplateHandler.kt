/*
 * Template factory for the "TakoMessageDisclaimer" type that creates a NimbleCardView2 host; it
 * reports a null assem type and release is a no-op.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

class MessageDisclaimerTemplateHandler : NimbleViewFactory  {
    override fun assemType(): AssemType? {
        return null
    }

    override fun matchesType(type: String?): Boolean {
        return type == "TakoMessageDisclaimer"
    }

    override fun createHost(context: NimbleTemplateContext): NimbleTemplateHost {
        return NimbleCardView2(context)
    }

    override fun release() {
    }
}
