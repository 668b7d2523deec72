package Y

import android.text.Layout
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ExceptionFilter
import app.ui.KevaHolder6
import app.ui.PopupPosition4
import app.ui.ShowTipsCallback
import app.ui.SkuInfoVO
import app.ui.SkuItemView
import app.ui.SkuItemView2
import app.ui.SkuItemView3
import app.ui.StarlingKeyInfo
import app.ui.StarlingService
import app.ui.TooltipBuilder2
import app.ui.TraceLogger
import app.ui.ViewEventBinder3
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AFwS247S0000000_18

class ARunnableS21S1200000_18(
    @JvmField var first: Any?,
    @JvmField var text: String?,
    @JvmField var second: Any?,
    @JvmField val id: Int,
) : Runnable {
    public override fun run(): Unit {
        when (id) {
            0 -> runShowPopTips(this)
            1 -> runBindHorizontalSku(this)
            2 -> runBindSingleMarketInfo(this)
            3 -> runBindVerticalSku(this)
            4 -> runInitStarlingKey(this)
            else -> {
            }
        }
    }

    fun showPopTips() {
        val builder = TooltipBuilder2((first as ConstraintLayout).context)
        builder.text = text
        val layout = first as ConstraintLayout
        val config = builder.config
        config.anchor = layout
        config.position = PopupPosition4.TOP
        builder.setBackgroundAttr(R.attr.zn)
        val updatedConfig = builder.config
        updatedConfig.outsideTouchable = true
        updatedConfig.dismissOnClick = true
        builder.build().show()
        KevaHolder6.repo.storeBoolean("show_sh_button_pop_tips", false)
        ViewEventBinder3.bind(second as View?, ShowTipsCallback(), AFwS247S0000000_18.`get$arr$`(43))
    }

    fun applyEllipsisTextHorizontal() {
        val view = first as SkuItemView?
        val sku = second as SkuInfoVO?
        val text = this.text
        try {
            if (view!!.titleView.parent == null) {
                return
            }
            val layout: Layout = view.titleView.layout
            var lineCount = layout.lineCount
            if (lineCount > 0) {
                lineCount--
                // the short text replaces the label once the last line is ellipsized
                if (layout.getEllipsisCount(lineCount) > 0) {
                    view.labelView.setText(sku!!.shortText)
                    return
                }
                view.labelView.setText(text)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // the label keeps its current text when the layout cannot be read
        }
    }

    fun applyEllipsisTextSingle() {
        val view = first as SkuItemView2?
        val sku = second as SkuInfoVO?
        val text = this.text
        try {
            if (view!!.titleView.parent == null) {
                return
            }
            val layout: Layout = view.titleView.layout
            var lineCount = layout.lineCount
            if (lineCount > 0) {
                lineCount--
                if (layout.getEllipsisCount(lineCount) > 0) {
                    view.labelView.setText(sku!!.shortText)
                    return
                }
                view.labelView.setText(text)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // the label keeps its current text when the layout cannot be read
        }
    }

    fun applyEllipsisTextVertical() {
        val view = first as SkuItemView3?
        val sku = second as SkuInfoVO?
        val text = this.text
        try {
            if (view!!.titleView.parent == null) {
                return
            }
            val layout: Layout = view.titleView.layout
            var lineCount = layout.lineCount
            if (lineCount > 0) {
                lineCount--
                if (layout.getEllipsisCount(lineCount) > 0) {
                    view.labelView.setText(sku!!.shortText)
                    return
                }
                view.labelView.setText(text)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // the label keeps its current text when the layout cannot be read
        }
    }

    public override fun toString(): String {
        return id.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runShowPopTips(runnable: ARunnableS21S1200000_18) {
            TraceLogger.begin("CombinedSkuOrderSubmitBottomWidget@f071.onViewCreated${'$'}1${'$'}38${'$'}1${'$'}1")
            try {
                runnable.showPopTips()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("CombinedSkuOrderSubmitBottomWidget@f071.onViewCreated${'$'}1${'$'}38${'$'}1${'$'}1")
        }

        @JvmStatic
        fun runBindHorizontalSku(runnable: ARunnableS21S1200000_18) {
            TraceLogger.begin("USAddOnOrderHorizontalItemView@5640.bindSku${'$'}4")
            try {
                runnable.applyEllipsisTextHorizontal()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("USAddOnOrderHorizontalItemView@5640.bindSku${'$'}4")
        }

        @JvmStatic
        fun runBindSingleMarketInfo(runnable: ARunnableS21S1200000_18) {
            TraceLogger.begin("USAddOnOrderSingleItemView@3e21.bindProductMarketInfo${'$'}1")
            try {
                runnable.applyEllipsisTextSingle()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("USAddOnOrderSingleItemView@3e21.bindProductMarketInfo${'$'}1")
        }

        @JvmStatic
        fun runBindVerticalSku(runnable: ARunnableS21S1200000_18) {
            TraceLogger.begin("USAddOnOrderVerticalItemView@1ff1.bindSku${'$'}3")
            try {
                runnable.applyEllipsisTextVertical()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("USAddOnOrderVerticalItemView@1ff1.bindSku${'$'}3")
        }

        @JvmStatic
        fun runInitStarlingKey(runnable: ARunnableS21S1200000_18) {
            TraceLogger.begin("StarlingService@89d5.initStarlingKey${'$'}3")
            try {
                val service = runnable.second as StarlingService
                service.initKey(service.config, runnable.first as StarlingKeyInfo?, runnable.text)
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("StarlingService@89d5.initStarlingKey${'$'}3")
        }
    }
}
