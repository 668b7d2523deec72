package app.ui

/** The interactive abilities of a live room whose apply status its listeners follow. */
enum class AbilityType {
    NONE,
    BACKGROUND,
    EFFECTS,
    SOUND_EFFECTS,
    STICKER,
    MUSIC,
    ENHANCE,
    QUICK_MODE,
    DRAW_GUESS,
    LIGHTING_QUESTION,
    POLL_NORMAL,
    POLL_QUICK_GIFT,
    POLL_CUSTOMIZABLE
}
