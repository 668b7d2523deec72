/*
 * Holds nine string parameters as an immutable value with value-based equality, hashing and a
 * readable string form. gameStage and enterFrom must be given, and the other seven properties
 * default to null. All three overrides cover the same nine properties, so two instances that
 * compare equal also hash equal.
 */
package app.ui

public class OpenPickSongPageParams(
    public val gameStage: String,

    public val isGuestConnection: String? = null,

    public val guestCnt: String? = null,

    public val layoutId: String? = null,

    public val panelLayoutType: String? = null,

    public val enterFrom: String,

    public val channelId: String? = null,

    public val gameSessionId: String? = null,

    public val songId: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenPickSongPageParams) return false

        // Compares all nine properties with ==, so two nulls count as equal. Because the class is
        // final, the is-check cannot let a subclass in.
        return gameStage == other.gameStage &&
            isGuestConnection == other.isGuestConnection &&
            guestCnt == other.guestCnt &&
            layoutId == other.layoutId &&
            panelLayoutType == other.panelLayoutType &&
            enterFrom == other.enterFrom &&
            channelId == other.channelId &&
            gameSessionId == other.gameSessionId &&
            songId == other.songId
    }

    override fun hashCode(): Int {
        // Folds in each property with multiplier 31, using 0 for null and wrapping on Int
        // overflow. With only the two required values set, the result is gameStage.hashCode() *
        // 31^8 + enterFrom.hashCode() * 31^3.
        var result = gameStage.hashCode()
        result = 31 * result + (isGuestConnection?.hashCode() ?: 0)
        result = 31 * result + (guestCnt?.hashCode() ?: 0)
        result = 31 * result + (layoutId?.hashCode() ?: 0)
        result = 31 * result + (panelLayoutType?.hashCode() ?: 0)
        result = 31 * result + enterFrom.hashCode()
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (gameSessionId?.hashCode() ?: 0)
        result = 31 * result + (songId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenPickSongPageParams(" +
            "gameStage=$gameStage, " +
            "isGuestConnection=$isGuestConnection, " +
            "guestCnt=$guestCnt, " +
            "layoutId=$layoutId, " +
            "panelLayoutType=$panelLayoutType, " +
            "enterFrom=$enterFrom, " +
            "channelId=$channelId, " +
            "gameSessionId=$gameSessionId, " +
            "songId=$songId)"
    }
}
