package app.ui

/**
 * The theme that a card's data asks for, as text: a dark card, or one opposite to the device's
 * mode. The text of each theme is its name in lower case; text that names none is NORMAL.
 */
enum class CardTheme(val value: String) {
    NORMAL("normal"),
    DARK("dark"),
    OPPOSITE("opposite");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): CardTheme = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NORMAL
    }
}
