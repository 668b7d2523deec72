/*
 * Carries an object slot, a Boolean flag and a second object slot, and runs one of five handlers
 * chosen by kind. Each handler runs inside trace markers and rethrows any throwable that
 * ExceptionFilter does not class as ignorable. The flag is used as a plain condition whose role
 * changes by kind. For kind 0 it is part of a visibility rule, for kind 1 it is passed to
 * ShakeEgg.handleLoad, and for kind 2 it is copied into a context and logged. For kind 3 it
 * decides whether a listener is notified, and for kind 4 whether an animation runs.
 */
package Y

import android.view.View

import app.ui.AdMaskEvent
import app.ui.AdMaskManager
import app.ui.AdPhotoCardView
import app.ui.AdVisibilityListener
import app.ui.AppContextHolder7
import app.ui.CommerceLandPageSSPLifeCycle
import app.ui.ComponentManager
import app.ui.CreativeInfo2
import app.ui.EventBus2
import app.ui.ExceptionFilter
import app.ui.Logger14
import app.ui.SparkView
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ViewUtils5

import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEgg
import com.ss.android.ugc.aweme.feed.model.Aweme

open class ARunnableS14S0210000_16(
    @JvmField var holder: Any?,
    @JvmField var isTtWeb: Boolean,
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * A kind outside 0–4 does nothing.
     */
    final override fun run() {
        when (kind) {
            0 -> runRefreshDebugInfo(this)
            1 -> runLoadShakeEgg(this)
            2 -> runBindWithView(this)
            3 -> runHideAdLayout(this)
            4 -> runStartScaleAnim(this)
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runRefreshDebugInfo(_this: ARunnableS14S0210000_16) {
            TraceLogger.begin("SparkView@faa0.refreshDebugInfo\$1")
            try {
                run {
                    (_this.holder as SparkView).debugInfoView?.let {
                        val lazyManager = ComponentManager.lazyInstance
                        ViewUtils5.setVisibility(
                            it,
                            if (AppContextHolder7.getConfig().enabled && _this.isTtWeb && (_this.target as Boolean?) != true) 0 else 8,
                        )
                    }
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SparkView@faa0.refreshDebugInfo\$1")
        }

        @JvmStatic
        fun runLoadShakeEgg(_this: ARunnableS14S0210000_16) {
            TraceLogger.begin("ShakeEgg@3fa8.load\$3")
            try {
                run {
                    // Kind 1: holder must be an Aweme and target a ShakeEgg, and the flag is
                    // passed through as given.
                    ShakeEgg.handleLoad(
                        _this.holder as Aweme,
                        _this.isTtWeb,
                        _this.target as ShakeEgg,
                    )
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("ShakeEgg@3fa8.load\$3")
        }

        @JvmStatic
        fun runBindWithView(_this: ARunnableS14S0210000_16) {
            TraceLogger.begin("CommerceLandPageSSPLifeCycle@86e2.bindWithView\$1")
            try {
                run {
                    // Kind 2: the work is done in logBinding.
                    _this.logBinding()
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("CommerceLandPageSSPLifeCycle@86e2.bindWithView\$1")
        }

        @JvmStatic
        fun runHideAdLayout(_this: ARunnableS14S0210000_16) {
            TraceLogger.begin("AdMaskManager@e7b1.hideAdLayout\$1")
            try {
                run {
                    // Kind 3: the mask is hidden (8 is GONE) before anything else, so it stays
                    // hidden even if a later step fails.
                    ViewUtils5.applyVisibility(8, (_this.holder as AdMaskManager).maskView)
                    if (_this.isTtWeb) {
                        (_this.target as AdVisibilityListener).onVisibilityChanged()
                    }
                    // The aweme is force-unwrapped; if it is null, the resulting exception is
                    // rethrown unless ignorable, after the mask has already been hidden and any
                    // listener notified.
                    EventBus2.post(
                        AdMaskEvent(false, (_this.holder as AdMaskManager).aweme!!.aid),
                    )
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("AdMaskManager@e7b1.hideAdLayout\$1")
        }

        @JvmStatic
        fun runStartScaleAnim(_this: ARunnableS14S0210000_16) {
            TraceLogger.begin("VSAMultiPhotoItemView@b4f6.startScaleAnim\$1")
            try {
                run {
                    // Kind 4: only when the flag is true, the target view is animated with 1.0f
                    // and 1000L; otherwise nothing happens.
                    if (_this.isTtWeb) {
                        (_this.holder as AdPhotoCardView).animatePress(_this.target as View, 1.0f, 1000L)
                    }
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("VSAMultiPhotoItemView@b4f6.startScaleAnim\$1")
        }
    }

    /**
     * Requires holder to be a CommerceLandPageSSPLifeCycle and target a CreativeInfo2 or null. The
     * flag is copied into the context only when sspContext is non-null, and the log line is built
     * in either case.
     */
    fun logBinding() {
        (holder as CommerceLandPageSSPLifeCycle).sspContext?.apply {
            this.isTtWeb = this@ARunnableS14S0210000_16.isTtWeb
        }
        val builder =
            StringBuilderUtils
                .newBuilder()
                .append("bind with view. isTTWeb:")
                .append(isTtWeb)
                .append(", \n lifecycleId: ")
                .append(
                    (
                        target as CreativeInfo2?
                    )?.hashCode(),
                ).append(" \n cid: ")
                .append((holder as CommerceLandPageSSPLifeCycle).creativeId)
                .append(" \n schemaurl: ")
                .append(
                    (
                        target as CreativeInfo2?
                    )?.loadUrl,
                )
        // The message covers the flag, the creative info's hash code, the creative id and the load
        // URL, each on its own line.
        Logger14.log(
            StringBuilderUtils.build(builder),
            tag = "CommerceLandPageSSPLifeCycle_",
        )
    }
}
