/*
 * Base class for page strategies that read keys from a lazily built StrategyFactory as String,
 * Boolean or Long. Each getter catches any Throwable and returns the caller's default, so a
 * missing key or an unparsable value never propagates.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector

import unnamed.SettingsProvider

abstract class PageStrategy(shouldRunAb: SettingsProvider? = null, useLocalConfig: Boolean = false) {
    private val config by lazy {
        StrategyFactory(
            shouldRunAb = shouldRunAb,
            useLocalConfig = useLocalConfig
        )
    }

    fun getShouldRun() = getString("should_run", "")

    fun getString(key: String, defaultValue: String): String {
        try {
            config.read(key)?.let { value ->
                if (value.contains("@starling@")) {
                    val errorStr = "NU Strategy getString error, key :$key, value: $value"
                    if (TestConfig.channel == "local_test") {
                        throw RuntimeException(errorStr)
                    }
                }
                return value
            }
        } catch (e: Throwable) {
        }
        return defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        try {
            // toBoolean() gives true only for "true" in any case; any other non-null text gives
            // false, not the default.
            return config.read(key)?.toBoolean() ?: defaultValue
        } catch (e: Throwable) {
        }
        return defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        try {
            return config.read(key)?.let { CastLongProtector.parseLong(it) } ?: defaultValue
        } catch (e: Throwable) {
        }
        return defaultValue
    }

    fun isLocalRuleEnabled(): Boolean {
        return config.localRule?.enabled ?: false
    }


}
