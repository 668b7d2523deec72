/*
 * Holds an EffectPanelFeatureConfiguration created through ConfigurationDelegates.create, plus
 * plain flags and a version counter that carry no logic.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.EffectPanelFeatureConfiguration

class EffectPanelFeatureHolder {
    val effectPanelFeatureConfiguration: EffectPanelFeatureConfiguration by ConfigurationDelegates.create { EffectPanelFeatureConfiguration() }
    var isActive = false
    var isEnabled = false
    var isVisible = false
    var isDirty = false
    var configurationVersion = 0
}
