package app.ui

import com.zenlafen.tasm.LynxViewClient
import com.ss.android.ugc.aweme.ecommerce.arch.SearchBffItem
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem
import kotlin.jvm.internal.AFwS183S0000000_9

/**
 * [LynxViewClient] shared by several hosts; [kind] tells what [target] and [extra] hold:
 * 0 a [SearchBffItem] and its [MixFloatingLayerAssem], 1 and 2 a [ViewBinder3] and the view to bind.
 */
open class LynxLayerClient2(
    @JvmField
    var target: Any?,
    @JvmField
    var extra: Any?,
    @JvmField
    val kind: Int
) : LynxViewClient() {

    final override fun LJIILJJIL() {
        when (kind) {
            1 -> (target as ViewBinder3?)?.bindSparkView(extra as SparkView)
            2 -> (target as ViewBinder3?)?.bindView(extra as KitView)
            else -> super.LJIILJJIL()
        }
    }

    final override fun LJIJ() {
        when (kind) {
            0 -> {
                val item = target as SearchBffItem
                if (item.type == 17 && EcomLynxSwitch.isEnabled()) {
                    SearchBffActions.runAction(AFwS183S0000000_9.`get$arr$`(84))
                    val layer = extra as MixFloatingLayerAssem
                    layer.pendingLayerData?.let { layer.bindLayerData(it, true) }
                }
            }
            else -> super.LJIJ()
        }
    }
}
