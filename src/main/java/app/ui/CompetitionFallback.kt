package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo

/**
 * A match scene that carries the competition info it came from.
 */
data class Fallback(val info: CompetitionInfo) : MatchScene()
