/*
 * Runs for one key: while launchFlag is false it copies the key's state code from keyStateMap,
 * then reports an update task for the key. Two keys add extra work, injecting the AB response or
 * reporting first-launch and consent-flow values.
 */
package app.ui

import kotlin.jvm.functions.Function0

class AbKeyMigrationAction(val key: String) : Function0<kotlin.Unit> {
    override fun invoke() {
        // 缓存词典里的声明的key
        if (AbSettingsReporter.launchFlag == false) {
            // 声明的key
            val map = AbSettingsReporter.keyStateMap
            // 是否包含这个key
            if (map.containsKey(key)) {
                // 如果有，设置状态码为这个key的值
                val stateCodeStr = map[key] ?: 0
                // A key mapped to null stores 0.
                AbSettingsReporter.stateCode = stateCodeStr
            }
        }

        val reporter = AbSettingsReporter
        val callback = AbSettingsUpdateTask(reporter, key)
        reporter.report(callback)

        // 注入ab response
        if (key == "ab_settings_migrate_inject_ab_response") {
            reporter.injectAbResponse()
        }

        if (key == "ab_common_request_save_config_data") {
            if (GateChecker.check()) {
                reporter.reportInt(1, "is_first_launch")
                val controller = ConsentController.INSTANCE

                // 流程状态为 3 时直接视为已完成
                val isNujFinished = if (controller.state != 3) {
                    ConsentSettings.get().isEnabled
                } else {
                    true
                }

                reporter.reportInt(
                    if (isNujFinished) 1 else 0,
                    "is_nuj_finished"
                )

                // The raw controller state is reported, not a 0 or 1 value.
                reporter.reportInt(
                    controller.state,
                    "is_in_nuj_process"
                )
            } else {
                reporter.reportInt(0, "is_first_launch")
            }
        }
    }
}
