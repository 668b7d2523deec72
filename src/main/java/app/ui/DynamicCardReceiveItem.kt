/*
 * Received dynamic-card diff item whose generated equality compares template, background and
 * skeleton layout. Only toString is overridden; equals and hashCode stay generated.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate

data class DynamicCardReceiveItem(
    override val dynamicCardTemplate: DynamicCardTemplate?,
    override val backgroundConfig: BackgroundConfig,
    override val skeletonLayoutData: SkeletonLayoutData,
) : DynamicCardItem {
    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        return DiffUtils.areItemsTheSame(this, item)
    }

    /**
     * Through the DynamicCardItem diff, a template-only change marks contents different but sets
     * neither payload flag.
     */
    override fun getChangePayload(item: DiffItem2): Any? {
        return diff(item)
    }

    override fun toString(): String {
        return "DynamicCardReceiveSkeletonLayoutPowerItem(dynamicCardTemplate=$dynamicCardTemplate, backgroundConfig=$backgroundConfig, skeletonLayoutData=$skeletonLayoutData)"
    }
}
