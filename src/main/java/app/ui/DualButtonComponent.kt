/*
 * Shows two action buttons for an anole ad component. bindModel inflates the layout only once,
 * finds both buttons, wires each to a throttled click handler from the dispatch extensions, and
 * binds their providers before handing off to the base class. One lazily created AdLogEvent serves
 * both the impression logging here and the secondary button's fallback log. The component always
 * reports itself ready with no extra data and is never collapsible.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.router.AdUnifyJumpModel
import com.ss.android.ugc.aweme.component.dualbuttons.AnoleDualButtonData
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException

class DualButtonComponent(
    model: AnoleComponentModel,
    adModel: AnoleAdModel,
    componentContext: ComponentContext,
    context: Context?
) : AnoleComponentBase(model, adModel, componentContext, context) {

    var primaryButton: AnoleActionButton? = null
    var secondaryButton: AnoleActionButton? = null

    /**
     * This is created on first use. "live" and "anole_footer_button_show" become eventName and
     * category, and the remaining arguments are passed on as logger data params.
     */
    val adLoggerLazy = lazyValue {
        AdLogEvent("live", "anole_footer_button_show", model, adModel, 2, AnoleActions.ImpressionAction())
    }

    /**
     * The button data is read from the component model only on first access.
     */
    val dualButtonDataLazy = lazyValue {
        componentModel.propB.data
    }

    val dualButtonData: AnoleDualButtonData
        get() = dualButtonDataLazy.value

    override fun isReady(): ReadyState = ReadyState(true, null)

    override fun bindModel(componentAppearModel: AnoleComponentAppearModel) {
        // The layout is inflated only when no root view exists yet, so a second bindModel reuses
        // the same view.
        if (rootView == null) {
            rootView = context.layoutInflater().inflateView(
                R.layout.mc,
                containerView,
                false
            )
        }
        // The buttons are looked up again on every bind, and either stays null if its id is
        // missing from the layout.
        primaryButton = rootView?.findViewById(R.id.cdv)
        secondaryButton = rootView?.findViewById(R.id.cdw)

        // 监听变体变化
        primaryButton?.onVariantChangedListener = { _, _ -> }
        secondaryButton?.onVariantChangedListener = { _, _ -> }

        // 设置点击事件
        primaryButton?.setButtonClickListener(ThrottledClickListener.factory {
            dispatchPrimaryJump()
        })
        secondaryButton?.setButtonClickListener(ThrottledClickListener.factory {
            // Each secondary click passes a new default AdUnifyJumpModel.
            dispatchSecondaryJump(AdUnifyJumpModel())
        })

        // 绑定 Provider
        primaryButton?.bind(ComponentRegistry.primaryProvider.value)
        secondaryButton?.bind(ComponentRegistry.secondaryProvider.value)

        // The base binding runs only after both buttons are fully wired.
        super.bindModel(componentAppearModel)
    }

    @Throws(JSONException::class)
    override fun logImpression(componentAppearModel: AnoleComponentAppearModel) {
        super.logImpression(componentAppearModel)
        // This runs after the base impression logging, so a JSONException thrown there skips this
        // log.
        adLoggerLazy.value.logAd(adLoggerLazy.value.impressionPayload.value)
    }

    override fun setSubtitle(subtitle: String?) {
        super.setSubtitle(subtitle)
        // A null subtitle is bound as an empty string.
        bindText(subtitle.orEmpty(), null)
    }

    override fun isCollapsible(): Boolean = false
}
