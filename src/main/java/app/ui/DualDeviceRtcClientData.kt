package app.ui

/**
 * Data for the dual-device RTC client.
 *
 * @param shouldMixStream Mix mode flag
 * @param mixerInfo Mixer configuration
 * @param client RTC client
 * @param generateRTCParamByRole Callback to generate RTC params by role
 * @param pushUrls Push URLs
 */

data class DualDeviceRtcClientData(
    val shouldMixStream: Boolean,
    val mixerInfo: MixInfo3?,
    val client: LiveClientProvider?,
    val generateRTCParamByRole: () -> String,
    val pushUrls: List<String>?
)
