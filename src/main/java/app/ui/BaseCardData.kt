/*
 * Base for card rows tied to an interactive-task template; DiffUtils decides item identity and
 * change payloads, and subclasses cannot override the payload step.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate

abstract class BaseCardData<TEMPLATE : BaseInteractiveTaskTemplate>(
    open val template: TEMPLATE,
    val cardHidden: Boolean
) : MessageLeftIconHost {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return DiffUtils.areItemTheSame(this, other)
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        // Depends on equals, so field-by-field comparison happens only where a subclass defines
        // it, as the data class subclass does.
        return other == this
    }

    final override fun getChangePayload(other: DiffItem): Any? {
        return DiffUtils.getChangePayload(this, other)
    }

}
