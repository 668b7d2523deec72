/*
 * Immutable view state for the sub wave emote page, with the original and current emote lists, a
 * count/limit pair, an add-button flag and OneShot-wrapped item update, upload and submit values.
 */
package app.ui

public data class SubWaveEmotePageState(
    public val emotesPageListOriginal: List<EmoteListItem> = ArrayList(),
    public val emotesPageList: List<EmoteListItem> = ArrayList(),
    public val emotesCntVsLimitation: Pair<Int, Int> = Pair(0, 0),
    public val hasAddBtn: Boolean = false,
    public val updateItem: OneShot<Pair<EmoteListItem?, EmoteListItem?>> = OneShot(Pair(null, null)),
    public val uploaded: OneShot<Boolean> = OneShot(false),
    public val canSubmit: OneShot<Boolean> = OneShot(false)) : ViewState
