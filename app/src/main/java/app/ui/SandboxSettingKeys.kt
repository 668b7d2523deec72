package app.ui

/**
 * These strings must stay equal to the setting names read in SandboxInitializer.
 */
object SandboxSettingKeys {
    val lazyConfigA = LazyFactory2.lazy { "sandbox_hard_block_config" }
    val lazyConfigB = LazyFactory2.lazy { "sandbox_payload_sampling_config" }
}
