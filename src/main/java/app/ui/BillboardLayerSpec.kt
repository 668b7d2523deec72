/*
 * Declares the billboard layer's elements by resource id. The init block registers plain,
 * groupable and grouped elements, and elements join the layer in that order. Most grouped entries
 * join both the primary and secondary groups. The last entry may also join the keyboard-avoid
 * group, depending on a runtime setting.
 */
package app.ui

import com.bytedance.android.live.billboard.LiveBillboardAvoidKeyboardSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.ss.android.ugc.tiktok.lite.R

internal class BillboardLayerSpec(context: LayeredElementContext) : LayerSpecImpl(context) {
    init {
        groupableElement(R.id.ind) { }
        groupableElement(R.id.mk1) { }
        groupableElement(R.id.xov) { }
        // Each of these seven elements is bound to both PrimaryGroupIds.ID and
        // SecondaryGroupIds.ID, so anything applied to either group reaches all of them.
        registerElement(GroupableElementSpecImpl(R.id.kgc).apply { bindGroup(PrimaryGroupIds.ID); bindGroup(SecondaryGroupIds.ID) })
        registerElement(GroupableElementSpecImpl(R.id.mj1).apply { bindGroup(PrimaryGroupIds.ID); bindGroup(SecondaryGroupIds.ID) })
        registerElement(GroupableElementSpecImpl(R.id.vh3).apply { bindGroup(PrimaryGroupIds.ID); bindGroup(SecondaryGroupIds.ID) })
        registerElement(GroupableElementSpecImpl(R.id.ifa).apply { bindGroup(PrimaryGroupIds.ID); bindGroup(SecondaryGroupIds.ID) })
        registerElement(GroupableElementSpecImpl(R.id.aty).apply { bindGroup(PrimaryGroupIds.ID); bindGroup(SecondaryGroupIds.ID) })
        registerElement(GroupableElementSpecImpl(R.id.phf).apply { bindGroup(PrimaryGroupIds.ID); bindGroup(SecondaryGroupIds.ID) })
        registerElement(GroupableElementSpecImpl(R.id.gqw).apply { bindGroup(PrimaryGroupIds.ID); bindGroup(SecondaryGroupIds.ID) })
        element(R.id.ibx)
        element(R.id.uya)
        element(R.id.n30)
        registerElement(GroupableElementSpecImpl(R.id.mak).apply {
            bindGroup(PrimaryGroupIds.ID)
            bindGroups(listOf(LayerElementIds.KEYBOARD_AVOID_GROUP, SecondaryGroupIds.ID))
            // The keyboard-avoid group is bound first and removed afterwards when the setting is
            // off, so in that case the element stays only in the primary and secondary groups.
            if (!LiveBillboardAvoidKeyboardSetting.avoid()) removeGroup(LayerElementIds.KEYBOARD_AVOID_GROUP)
        })
    }
}
