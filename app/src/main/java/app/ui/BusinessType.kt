package app.ui

/**
 * The kinds of business that an avatar, a record or a group belongs to: an int value for the
 * records and requests (0 is none, then the streak kinds, as the interaction records map them) and
 * a text, the name in lower case, for the view tags.
 */
enum class BusinessType(val value: Int) {
    UNKNOWN(0),
    STREAK(1),
    STREAK_PET(2),
    STORY(3),
    SIMPLE_STORY(4),
    STORY_RELATION(5),
    STORY_CELEBRATION(6),
    STORY_REVEAL(7),
    LIVE(8),
    ACTIVE(9),
    PERSON(10),
    INTERACTION(11),
    FOLLOW(12),
    CAMPUS(13);

    val string: String = name.lowercase()
}
