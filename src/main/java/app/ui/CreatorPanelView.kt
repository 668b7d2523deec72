/*
 * Shows a creator panel and switches it between shown, hidden and no-network error states.
 * showState drives two collaborators that are fetched from service locators once, at construction:
 * panelHost for the panel and a small loading controller for the error display. Two child views
 * are looked up by id the first time they are read and then cached in nullable fields. The open
 * title and close accessors read those cached views.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS394S0200000_35

open class CreatorPanelView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    @JvmField
    val panelHost = PanelServiceLocator.getService().panelHost
    /**
     * Obtained while the view is being constructed, so the channel service must already be
     * available when this view is inflated.
     */
    @JvmField
    val loadingController = ChannelServiceLocator.getService().createPanel(ViewSize.Small)
    @JvmField
    var creatorPanelBottomTitle: TextView? = null
    @JvmField
    var creatorPanelCompleteRl: RelativeLayout? = null

    open fun getContainerTitleView(): TextView = creatorPanelBottomTitleFromXml

    open fun getCloseView(): View = creatorPanelCompleteRlFromXml

    open var layoutId = R.layout.ad_

    /**
     * States 0 and 3 behave the same. State 2 registers a retry callback that wraps this view and
     * the caller's callback, and only then shows the NoNetwork error. Null or any other value
     * leaves both collaborators untouched.
     */
    fun showState(state: Int?, callback: (View) -> Unit) {
        when (state) {
            0, 3 -> { panelHost.onShow(); loadingController.hide() }
            1 -> { loadingController.hide(); panelHost.onHide() }
            2 -> { panelHost.onShow(); loadingController.setOnRetry(AwS394S0200000_35(this, callback, 6)); loadingController.showError(LoadErrorType.NoNetwork) }
        }
    }

    var creatorPanelBottomTitleFromXml: TextView
        get() {
            // The first read finds the view by id and stores it. Later reads return the stored
            // view, and the setter replaces it.
            var result = creatorPanelBottomTitle
            if (result == null) {
                result = findViewById<TextView>(R.id.exe)
                creatorPanelBottomTitle = result
            }
            return result
        }
        set(value) { creatorPanelBottomTitle = value }

    var creatorPanelCompleteRlFromXml: RelativeLayout
        get() {
            var result = creatorPanelCompleteRl
            if (result == null) {
                result = findViewById<RelativeLayout>(R.id.exf)
                creatorPanelCompleteRl = result
            }
            return result
        }
        set(value) { creatorPanelCompleteRl = value }
}
