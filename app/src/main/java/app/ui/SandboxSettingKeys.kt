/*
 * Holds two lazily built string keys that name sandbox settings.
 */
package app.ui

object SandboxSettingKeys {
    val lazyConfigA = lazy { "sandbox_hard_block_config" }
    val lazyConfigB = lazy { "sandbox_payload_sampling_config" }
}
