/*
 * Shows a toast on a page of the order submit flow on request from a bridge call. The scene
 * parameter picks the host fragment: the order submit fragment, the address edit fragment inside a
 * sheet, or the add card fragment. The position parameter picks the style. The TOP position gives
 * a text-only toast, and the CENTER position gives a toast with a tinted tick icon. Missing pages
 * fail with code 0. Otherwise the block receives an empty toast result, whether or not a toast was
 * shown.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * osp通用弹toast
 */
class OspToastShowHandler : ShowToastEvent() {

    /**
     * The cast throws for any model other than ShowToastParams2.
     */
    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2) {
        model as ShowToastParams2
        val toastText = model.toastText
        // A missing position defaults to TOP. A given value is converted with toInt, so for
        // example 1.0 becomes 1 before it is compared with the enum positions.
        val position = model.toastPosition?.toInt() ?: ToastPosition2.TOP.position

        // The activity is needed in every scene, so its absence fails the call before the scene is
        // checked.
        val activity = OspFragmentFinder.findOspActivity()
        if (activity == null) {
            BridgeCallbacks.fail(block, 0, "can't find osp activity")
            return
        }

        when (model.scene) {
            1 -> {
                // Scene 1 needs the order submit fragment itself, not its view model as in the
                // other handlers.
                val fragment = OspFragmentFinder.findOrderSubmitFragment(activity)
                if (fragment == null) {
                    BridgeCallbacks.fail(block, 0, "can't find osp fragment")
                    return
                }

                // Only these two fragment types get a toast. A fragment of another type shows
                // nothing, but the call still succeeds below.
                when (fragment) {
                    is OrderSubmitFragment -> {
                        // A position that matches neither TOP nor CENTER shows no toast in any
                        // scene, yet success is still returned.
                        if (position == ToastPosition2.TOP.position) {
                            val toast = TextToastBuilder(fragment)
                            toast.setText(toastText)
                            toast.show()
                        } else if (position == ToastPosition2.CENTER.position) {
                            // The CENTER style adds the tick icon and tints it with the
                            // toastIconColor theme attribute before setting the text.
                            val toast = IconToastBuilder(fragment)
                            toast.setIcon(R.raw.icon_tick)
                            toast.setIconTint(R.attr.toastIconColor)
                            toast.setText(toastText)
                            toast.show()
                        }
                    }
                    is CombinedSkuOrderSubmitFragment -> {
                        // This branch repeats the same TOP and CENTER choice for the combined SKU
                        // page.
                        if (position == ToastPosition2.TOP.position) {
                            val toast = TextToastBuilder(fragment)
                            toast.setText(toastText)
                            toast.show()
                        } else if (position == ToastPosition2.CENTER.position) {
                            val toast = IconToastBuilder(fragment)
                            toast.setIcon(R.raw.icon_tick)
                            toast.setIconTint(R.attr.toastIconColor)
                            toast.setText(toastText)
                            toast.show()
                        }
                    }
                }

                // Success is reported after the toast calls, and does not depend on whether a
                // toast was built.
                block.onSuccess(
                        ModelFactory.create(OspToastResultModel::class.java, IBridgeSdkContext?.containerID), ""
                )
            }
            2 -> {
                // Scene 2 fails if the sheet or the address edit fragment inside it cannot be
                // found.
                val tux = OspFragmentFinder.findTuxSheet(activity)
                if (tux == null) {
                    BridgeCallbacks.fail(block, 0, "can't find address edit tux")
                    return
                }
                val editFragment = OspFragmentFinder.findAddressEditFragment(tux)
                if (editFragment == null) {
                    BridgeCallbacks.fail(block, 0, "can't find address edit fragment")
                    return
                }

                // The toast is attached to the address edit fragment, so it appears on the sheet
                // rather than on the page behind it.
                if (position == ToastPosition2.TOP.position) {
                    val toast = TextToastBuilder(editFragment)
                    toast.setText(toastText)
                    toast.show()
                } else if (position == ToastPosition2.CENTER.position) {
                    val toast = IconToastBuilder(editFragment)
                    toast.setIcon(R.raw.icon_tick)
                    toast.setIconTint(R.attr.toastIconColor)
                    toast.setText(toastText)
                    toast.show()
                }
                // As in scene 1, the reply does not depend on whether the position matched a
                // style.
                block.onSuccess(
                        ModelFactory.create(OspToastResultModel::class.java, IBridgeSdkContext?.containerID), ""
                )
            }
            3 -> {
                // The add card fragment is looked up in the activity's own fragment manager.
                val ADDCardFragment = OspFragmentFinder.findAddCardFragment(activity.supportFragmentManager)
                if (ADDCardFragment == null) {
                    BridgeCallbacks.fail(block, 0, "can't find ccdc add card")
                    return
                }

                // Same position rule as the other scenes: TOP shows text only, CENTER shows the
                // icon toast, and anything else shows nothing.
                if (position == ToastPosition2.TOP.position) {
                    val toast = TextToastBuilder(ADDCardFragment)
                    toast.setText(toastText)
                    toast.show()
                } else if (position == ToastPosition2.CENTER.position) {
                    val toast = IconToastBuilder(ADDCardFragment)
                    toast.setIcon(R.raw.icon_tick)
                    toast.setIconTint(R.attr.toastIconColor)
                    toast.setText(toastText)
                    toast.show()
                }
                // Success is returned once the add card fragment was found.
                block.onSuccess(
                        ModelFactory.create(OspToastResultModel::class.java, IBridgeSdkContext?.containerID), ""
                )
            }
            else -> {
                // Scenes other than 1 to 3 fail without showing any toast.
                BridgeCallbacks.fail(block, 0, "invalid params: scene")
                return
            }
        }
    }
}
