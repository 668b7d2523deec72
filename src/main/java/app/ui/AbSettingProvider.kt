/*
 * Answers the native SDK's setting lookups by filling the passed ValueWrapper in place, chosen by
 * its type and key, from the primary SettingsManager2 provider. One lazily created instance is
 * shared through getInstance.
 */
package app.ui

import com.bytedance.ilasdk.jni.ABSettingDelegate
import com.bytedance.ilasdk.jni.ValueType
import com.bytedance.ilasdk.jni.ValueWrapper

internal class AbSettingProvider private constructor() : ABSettingDelegate() {
    override fun GetSetting(wrapper: ValueWrapper?) {
        // Any Throwable is swallowed, so a failed lookup leaves the wrapper as it stood at that
        // point.
        try {
            if (wrapper == null) return
            val settings: SettingsManager2 = SettingsManager2.getPrimaryProvider()
            when (wrapper.type_) {
                ValueType.kValueInt -> {
                    val key = wrapper.key_name_ ?: return
                    // Two int keys are forced to 1 and one to 0; every other int key is read from
                    // settings with the wrapper's current value as the default.
                    when (key) {
                        "ila_enable_c1500",
                        "ila_enable_c1500_graph_update" -> wrapper.int_value_ = 1

                        "ila_ab_reversal" -> wrapper.int_value_ = 0
                        else -> wrapper.int_value_ =
                            settings.getIntValue(0, wrapper.int_value_, key, false)
                    }
                }

                // Float lookups pass the key even when it is null, unlike the int and string
                // cases, which return early.
                ValueType.kValueFloat -> wrapper.float_value_ = settings.getFloatValue(
                    0,
                    wrapper.key_name_,
                    false,
                    wrapper.float_value_
                )

                ValueType.kValueString -> {
                    val key = wrapper.key_name_ ?: return
                    wrapper.str_value_ =
                        settings.getStringValue(0, key, wrapper.str_value_, false)
                }
                else -> {}
            }
        } catch (_: Throwable) {}
    }

    companion object {
        @Volatile private var instance: AbSettingProvider? = null

        fun getInstance(): AbSettingProvider {
            instance?.let { return it }

            synchronized(this) {
                return instance ?: AbSettingProvider().also { instance = it }
            }
        }
    }
}
