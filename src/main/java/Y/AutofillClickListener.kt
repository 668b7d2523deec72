package Y

import android.view.View
import app.ui.AdLogEvent
import app.ui.AutofillBannerView
import app.ui.AutofillCloseEvent
import app.ui.AutofillExpandEvent
import app.ui.AutofillInternalLogics
import app.ui.AutofillShowEvent
import app.ui.BaseAdLogger
import app.ui.EventDefinition
import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS244S0000000_16

class AutofillClickListener(
    private val panel: AutofillBannerView,
    private val keyword: String?,
    private val items: List<*>?,
    private val position: Int,
    private val count: Int?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val logics: BaseAdLogger = AutofillInternalLogics(panel.createAdLogParams())
                val event: EventDefinition = AutofillShowEvent
                logics.logAd(event as AdLogEvent, panel.adModel?.awemeRawAd, AFwS244S0000000_16.`get$arr$`(445))
                panel.reset()
                panel.setupView(true, false, false, keyword, items, position, count)
            }
            1 -> {
                panel.setPanelState(0)
                panel.highlightKey = keyword
                panel.contactFieldKeys = items
                panel.pendingPosition = position
                panel.pendingCount = count
                panel.defaultPosition = position
                panel.pendingCategory = count
                panel.pendingFieldKey = keyword
                panel.pendingFieldKeys = items
                panel.inputMethodManager?.showSoftInput(panel.inputView, 0)
            }
            2 -> {
                val logics: BaseAdLogger = AutofillInternalLogics(panel.createAdLogParams())
                val event2: EventDefinition = AutofillCloseEvent
                logics.logAd(event2 as AdLogEvent, panel.adModel?.awemeRawAd, AFwS244S0000000_16.`get$arr$`(446))
                panel.reset()
                panel.setupView(false, false, false, keyword, items, position, count)
            }
            3 -> {
                val logics: BaseAdLogger = AutofillInternalLogics(panel.createAdLogParams())
                val event3: EventDefinition = AutofillExpandEvent
                logics.logAd(event3 as AdLogEvent, panel.adModel?.awemeRawAd, AFwS244S0000000_16.`get$arr$`(449))
                Keva.getRepo("autofill_info").storeBoolean("click_autofill_keyboard_expand_icon", true)
                panel.setupView(true, true, false, keyword, items, position, count)
            }
            4 -> {
                val logics: BaseAdLogger = AutofillInternalLogics(panel.createAdLogParams())
                val event4: EventDefinition = AutofillExpandEvent
                logics.logAd(event4 as AdLogEvent, panel.adModel?.awemeRawAd, AFwS244S0000000_16.`get$arr$`(450))
                Keva.getRepo("autofill_info").storeBoolean("click_autofill_keyboard_expand_icon", true)
                panel.setupView(false, false, true, keyword, items, position, count)
            }
        }
    }
}
