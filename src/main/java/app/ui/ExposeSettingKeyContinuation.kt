/*
 * After a 500 ms delay, runs the callback only if the holder's exposedKeys does not yet contain
 * the key, then records the key.
 */
package app.ui

/**
 * 延迟500ms后检查当前key是否首次曝光:
 *
 * - 首次曝光时触发回调
 *
 * - 之后记录该key
 */
suspend fun ExposeSettingKeyContinuation(holder: ExposeKeyHolder, key: String, onFirstExpose: () -> Unit) {
    TraceLogger.begin("SettingsComposeComponentsKt@f15e.ExposeSettingKey\$1\$1")
    DelayHelper2.delay(500)
    if (!holder.exposedKeys.contains(key)) {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("Key exposed: ").append(key).append(" first time"))
        onFirstExpose()
    }
    // The key is added even when it is already present, so later calls for it never run the
    // callback.
    holder.exposedKeys.add(key)
    TraceLogger.end("SettingsComposeComponentsKt@f15e.ExposeSettingKey\$1\$1")
}
