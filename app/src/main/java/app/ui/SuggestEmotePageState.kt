/*
 * View state for the suggest emote page, whose list holds any EmoteCellData kind, plus a
 * count/limit pair, an add-button flag and OneShot-wrapped update, upload, submit and bottom user
 * values.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

public data class SuggestEmotePageState(
    public val emotesPageList: List<EmoteCellData> = ArrayList(),
    public val emotesCntVsLimitation: Pair<Int, Int> = Pair(0, 0),
    public val hasAddBtn: Boolean = false,
    public val updateItem: OneShot<Pair<EmoteCellData?, EmoteCellData?>> = OneShot(Pair(null, null)),
    public val uploaded: OneShot<Boolean> = OneShot(false),
    public val canSubmit: OneShot<Boolean> = OneShot(false),
    public val bottomInfo: OneShot<User?> = OneShot(null)) : ViewState
