package app.ui

import android.view.View

// CTA配置模型
data class CTAConfig(
    val uiConfig: CTAUiConfig,
    val onClick: (View) -> Unit
)
