package app.ui

/**
 * block runs only once DelayHelper.delay(delayMillis) has returned.
 */
suspend fun RegistryEndTimeCallback(delayMillis: Long, block: () -> Unit) { TraceSection.begin("PromptFrequency@8107.registryEndTimeCallback\$1"); DelayHelper.delay(delayMillis); block(); TraceSection.end("PromptFrequency@8107.registryEndTimeCallback\$1") }
