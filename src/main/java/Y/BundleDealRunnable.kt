/*
 * Runs one of five UI callbacks chosen by type, each inside a named trace section whose body's
 * throwables are rethrown unless ExceptionFilter.isIgnorable accepts them. Types 0, 3 and 4 bind a
 * click handler onto a bundle-deal view holder held in target. They use the BundleInfo in info,
 * the BundleProduct in product, and index as the adapter position. Types 1 and 2 read the screen
 * position of a SKU view in target. They report an unchecked spec, built from the SaleProp name in
 * product, index and that Y coordinate, to the listener on the SkuPropListLayout in info. The
 * untyped fields must hold the classes the chosen type casts to, or a ClassCastException is thrown
 * inside the guarded block.
 */
package Y

import X.BtmInfo
import X.ClickEventFactory
import X.ExceptionFilter
import X.SkuFlowLayout
import X.SkuPropListLayout
import X.SkuVariantGroupView
import X.SpecUncheckedData
import X.TraceLogger
import X.ViewEventBinder3

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.bundledeal.PdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleProduct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bundle.SeaPdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

import kotlin.jvm.internal.AwS13S0401000_18

/** Merged lambda; [type] selects which variant [run] executes. */
class BundleDealRunnable : Runnable {
    /**
     * Fixed at construction and read only by run; any value outside 0 to 4 makes run do nothing.
     */
    val type: Int
    var target: Any?
    var info: Any?
    var product: Any?
    var index: Int

    constructor(target: Any?, info: Any?, product: Any?, index: Int, type: Int) {
        this.type = type
        this.target = target
        this.info = info
        this.product = product
        this.index = index
    }

    override fun run() {
        when (type) {
            0 -> runBundleDealTraced(this)
            1 -> runSpecVariantReport(this)
            2 -> runSpecFlowReport(this)
            3 -> runSeaBundleDealTraced(this)
            4 -> runPdpBundleDealTraced(this)
        }
    }

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    /**
     * The end marker is reached only when the body returns or its throwable is swallowed, so a
     * rethrown throwable leaves the section without it. Every runner below repeats this pattern.
     */
    private fun runBundleDealTraced(r: BundleDealRunnable) {
        TraceLogger.begin("SeaPdpBundleDealVH@9d88.initView\$1\$2\$2")
        try {
            r.bindBundleDeal()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("SeaPdpBundleDealVH@9d88.initView\$1\$2\$2")
    }

    private fun runSpecVariantReport(r: BundleDealRunnable) {
        TraceLogger.begin("SpecListLayout@93eb.initSpecList\$3\$5")
        try {
            // getLocationOnScreen fills index 0 with x and index 1 with y, and only y is reported:
            // a view drawn at (40, 812) yields 812.
            val location2 = IntArray(2)
            (r.target as SkuVariantGroupView).getLocationOnScreen(location2)
            val pc = (r.info as SkuPropListLayout).checkedChangeListener
            // With no listener registered, the position is still measured but nothing is reported.
            if (pc != null) {
                pc.onCheckChanged(SpecUncheckedData((r.product as SaleProp).propName, r.index, location2[1]))
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("SpecListLayout@93eb.initSpecList\$3\$5")
    }

    private fun runSpecFlowReport(r: BundleDealRunnable) {
        TraceLogger.begin("SpecListLayout@93eb.initSpecList\$3\$7")
        try {
            val location2 = IntArray(2)
            (r.target as SkuFlowLayout).getLocationOnScreen(location2)
            val pc = (r.info as SkuPropListLayout).checkedChangeListener
            if (pc != null) {
                pc.onCheckChanged(SpecUncheckedData((r.product as SaleProp).propName, r.index, location2[1]))
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("SpecListLayout@93eb.initSpecList\$3\$7")
    }

    private fun runSeaBundleDealTraced(r: BundleDealRunnable) {
        TraceLogger.begin("SeaPdpBundleDealVH@2c1.initView\$1\$2\$2")
        try {
            r.bindSeaBundleDeal()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("SeaPdpBundleDealVH@2c1.initView\$1\$2\$2")
    }

    private fun runPdpBundleDealTraced(r: BundleDealRunnable) {
        TraceLogger.begin("PdpBundleDealVH@d6f0.initView\$1\$4\$2")
        try {
            r.bindPdpBundleDeal()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("PdpBundleDealVH@d6f0.initView\$1\$4\$2")
    }

    /**
     * Type 0 binder: target must be the SeaPdpBundleDealVH imported at the top, not the one in the
     * modulesdui.sea package used by type 3. Unlike the other two binders, it resolves the
     * tracking pair through drmEndMs and passes 3 instead of 7 as the last argument.
     */
    fun bindBundleDeal() {
        val cartTracker = (target as SeaPdpBundleDealVH).getCartTracker()
        val seaPdpBundleDealVH = target as SeaPdpBundleDealVH
        val item = info as BundleInfo
        val product2 = product as BundleProduct
        val adapterPosition = index
        val seaPdpTrackModuleHelper = seaPdpBundleDealVH.getTrackHelper()
        // The BtmInfo key is the same literal in all three binders and only index differs between
        // rows, so each row resolves its own tracking pair.
        val pair = seaPdpTrackModuleHelper.drmEndMs.resolve(BtmInfo("c1720.d87776", index))
        ViewEventBinder3.bind(seaPdpBundleDealVH,
            ClickEventFactory(),
            AwS13S0401000_18(
                cartTracker,
                item,
                product2,
                adapterPosition,
                pair,
                3
            )
        )
    }

    fun bindSeaBundleDeal() {
        // The fully qualified type here differs from the imported one, so type 3 fails this cast
        // if target holds the class that type 0 expects.
        val cartTracker = (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.bundle.SeaPdpBundleDealVH).getCartTracker()
        val seaPdpBundleDealVH = target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.bundle.SeaPdpBundleDealVH
        val item = info as BundleInfo
        val product2 = product as BundleProduct
        val adapterPosition = index
        val seaPdpTrackModuleHelper = seaPdpBundleDealVH.getTrackHelper()
        val pair = seaPdpTrackModuleHelper.trackMeta.resolve(BtmInfo("c1720.d87776", index))
        ViewEventBinder3.bind(seaPdpBundleDealVH,
            ClickEventFactory(),
            AwS13S0401000_18(
                cartTracker,
                item,
                product2,
                adapterPosition,
                pair,
                7
            )
        )
    }

    fun bindPdpBundleDeal() {
        val cartTracker = (target as PdpBundleDealVH).getCartTracker()
        val pdpBundleDealVH = target as PdpBundleDealVH
        val item = info as BundleInfo
        val product2 = product as BundleProduct
        val adapterPosition = index
        val pdpTrackModuleHelper = pdpBundleDealVH.getTrackHelper()
        // This follows the same steps as bindSeaBundleDeal apart from the holder class. The
        // holder, item, product, position and resolved pair are all handed to ViewEventBinder3
        // together.
        val pair = pdpTrackModuleHelper.trackMeta.resolve(BtmInfo("c1720.d87776", index))
        ViewEventBinder3.bind(pdpBundleDealVH,
            ClickEventFactory(),
            AwS13S0401000_18(
                cartTracker,
                item,
                product2,
                adapterPosition,
                pair,
                7
            )
        )
    }
}
