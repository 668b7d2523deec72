/*
 * Hosts PromptHeaderScene in a UI slot, with factories creating the scene, its state and its
 * action object. Each onStart reads the cached quota for the current source and pushes it into the
 * scene's state, which the header renders. showTooltip shows a coloured tooltip below a given
 * view.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ss.android.ugc.aweme.services.external.CacheQuota
import com.ss.android.ugc.tiktok.lite.R
import ui.slot.UISlotComponent

class PromptTipFragment(
    override val diContainer: DiContainer,
    val sceneHost: SceneHost
) : UISlotComponent<TaggedCallback, PromptHeaderScene, QuotaState, AiLiveQuotaAction>(sceneHost),
    TaggedCallback, DiContainerOwner {

    /**
     * Read lazily once, so later changes to the current source do not affect this component.
     */
    val source: String by lazy { AILiveSource.current() }

    override val sceneFactory: () -> PromptHeaderScene = {
        PromptHeaderScene()
    }

    override val actionFactory: () -> QuotaState = {
        QuotaState()
    }

    override val footerFactory: () -> AiLiveQuotaAction = {
        AiLiveQuotaAction()
    }

    override fun onStart() {
        super.onStart()
        loadQuota()
    }

    fun loadQuota() {
        val quota: CacheQuota = QuotaManager.getQuota(source, true)
        // The quota is read before runOnScene and then assigned to the scene's quotaState.
        runOnScene {
            quotaState = quota
        }
    }

    fun showTooltip(view: View) {
        val spannableString = SpannableString(AILiveTexts.getText(AILiveTextKey.POST_TOOLTIP_TRIES))

        val color = ThemeAttrResolver.resolveColor(
            R.attr.yj,
            SceneUtils.requireActivityContext(this)
        ) ?: 0

        val span = ForegroundColorSpan(color)
        val length = spannableString.length
        // A failing setSpan is swallowed, and the tooltip is still shown with unstyled text.
        try {
            spannableString.setSpan(
                span,
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }

        TooltipBuilder(SceneUtils.requireActivityContext(this)).run {
            config.anchorView = view
            config.tooltipPosition = TooltipPosition.BOTTOM
            tooltipText = spannableString
            setBackgroundRes(R.attr.ab0)
            // The tooltip hides itself after 3,000 ms, that is 3 seconds.
            config.hideDelay = 3_000L
            build().show()
        }
    }

    override fun show() {
        super.show()
    }

    companion object
}
