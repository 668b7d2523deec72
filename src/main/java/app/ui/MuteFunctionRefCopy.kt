/*
 * Turns a mute callback into a context-bound action on the owner, which runs only if the owner's
 * context provider returns a non-null ShortVideoContext.
 */
package app.ui

import kotlin.jvm.internal.AwS93S0110000_7

// Function reference to onMute of a TemplateListViewActionImpl
class MuteFunctionRefCopy(
    private val owner: TemplateListViewActionImpl
) : FunctionReferenceBase(
    2,
    owner,
    TemplateListViewActionImpl::class.java,
    "onMute",
    "onMute(ZLcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;)V",
    0
), Function2<Boolean, MixAsset, Unit> {
    override fun invoke(isMuted: Boolean, selected: MixAsset) {
        // The wrapped action gets the asset before the flag, the reverse of this method's own
        // parameter order.
        owner.withShortVideoContext(AwS93S0110000_7(selected, isMuted, 18))
    }
}
