package app.ui

import kotlinx.coroutines.delay

/**
 * block runs only once delay(delayMillis) has returned.
 */
suspend fun RegistryEndTimeCallback(delayMillis: Long, block: () -> Unit) { TraceSection.begin("PromptFrequency@8107.registryEndTimeCallback\$1"); delay(delayMillis); block(); TraceSection.end("PromptFrequency@8107.registryEndTimeCallback\$1") }
