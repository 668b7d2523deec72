package app.ui

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import kotlin.jvm.internal.AFwS200S0000000_22

@Suppress("EmptyFunctionBlock", "SpellCheckingInspection")
class LifecycleBridgeListener(
    val stateHolder: LifecycleStateHolder) : PopupLifecycleListener {

    override fun onReady() {
        stateHolder.current = Lifecycle.Event.ON_CREATE
        SlashComponentRegistry.getInstance().record(AFwS200S0000000_22.`get$arr$`(691))
    }

    override fun onLoadFailed() {
        stateHolder.current = Lifecycle.Event.ON_PAUSE
        SlashComponentRegistry.getInstance().record(AFwS200S0000000_22.`get$arr$`(689))
    }

    override fun onDetach() {}

    override fun onBackgroundChanged() {
        stateHolder.current = Lifecycle.Event.ON_RESUME
        SlashComponentRegistry.getInstance().record(AFwS200S0000000_22.`get$arr$`(690))
    }

    override fun onStop() {
        stateHolder.current = Lifecycle.Event.ON_STOP
        SlashComponentRegistry.getInstance().record(AFwS200S0000000_22.`get$arr$`(687))
    }

    override fun shouldInterceptBack(popup: SparkPopup): Boolean {
        return false
    }

    override fun onDestroy() {
        stateHolder.current = Lifecycle.Event.ON_DESTROY
        SlashComponentRegistry.getInstance().record(AFwS200S0000000_22.`get$arr$`(686))
    }

    override fun onBackPressed() {}

    override fun onShow() {
        stateHolder.current = Lifecycle.Event.ON_START
        SlashComponentRegistry.getInstance().record(AFwS200S0000000_22.`get$arr$`(688))
    }

    override fun onAttach() {}

    override fun onHide() {}

    override fun onDismiss() {}

    override fun onConfigurationChanged(popup: SparkPopup, configuration: Configuration) {}

    override fun onContentViewCreated(popup: SparkPopup, view: View) {}

    override fun onPopupShown(popup: SparkPopup) {}

    override fun onStateChanged(popup: SparkPopup, state: Int) {}

    override fun onPopupDismissed(popup: SparkPopup) {}

    override fun shouldInterceptClose(popup: SparkPopup): Boolean {
        return false
    }

    override fun onSlide(popup: SparkPopup, slideOffset: Float) {}

    override fun onDragStart(popup: SparkPopup) {}

    override fun onDragEnd(popup: SparkPopup) {}

    override fun shouldReload(popup: SparkPopup, context: SparkContext): Boolean {
        return false
    }

    override fun onMaskClick(popup: SparkPopup) {}

    override fun onKeyboardVisibilityChanged(popup: SparkPopup, visible: Boolean) {}

    override fun onLoadStart() {}

    override fun onLoadFinish() {}

    override fun onOutsideTouch(popup: SparkPopup) {}

    override fun onViewAttachedToWindow() {}

    override fun onViewDetachedFromWindow() {}
}
