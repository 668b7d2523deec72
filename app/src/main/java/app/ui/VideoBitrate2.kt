package app.ui

/**
 * The player's resolution tiers, lowest to highest; [getResolutionInt] is the tier's height in
 * lines, which the network-adaptive choice compares against its cap. Undefine is no tier.
 */
enum class VideoBitrate2(private val resolution: Int) {
    Undefine(-1),
    L_Standard(240),
    Standard(360),
    High(480),
    H_High(540),
    SuperHigh(720),
    ExtremelyHigh(1080);

    fun getResolutionInt(): Int = resolution
}
