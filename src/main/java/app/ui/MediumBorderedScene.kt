/*
 * A medium panel scene for BaseEditorPanel that closes itself through its transition condition
 * and, unless CurveFeatureFlags is enabled, draws a background with rounded top corners.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

class MediumBorderedScene : BaseTransitionScene<BaseEditorPanel, Unit>() {
    override fun getStateCallback(): Function1<ComponentRegistry4, Unit> = { it.attach(this) }

    override fun getServiceCallback(): Function1<ServiceRegistry14, Unit> = { it.registerDefaults() }

    override fun getAnimation(): PanelConditions = PanelConditions(conditionCallback = { closePanel() })

    override fun getPanelSize() = PanelSize.MEDIUM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the flag on, the background left by the base view is kept.
        if (!CurveFeatureFlags.isEnabled()) {
            view.background = GradientDrawableBuilder().apply {
                color = R.attr.bm
                // 12 is converted with resToPx, and only the two top corners are rounded.
                topLeftRadius = 12.resToPx
                topRightRadius = 12.resToPx
            }.build(view.context)
        }
    }
}
