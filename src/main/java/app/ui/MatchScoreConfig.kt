/*
 * Holds a lazily built, process-wide table that maps each listed score abnormality type to the
 * array of check sources allowed to report it. Types not listed have no entry.
 */
package app.ui

import java.util.Properties

class MatchScoreConfig {
    companion object {
        val config: Properties by lazy {
            val c = Properties()
            c[ScoreAbnormalType.SCORE_BAR_SHOW] = arrayOf(ScoreCheckSource.PK_UPDATE, ScoreCheckSource.MATCH_NEW_ROUND)
            c[ScoreAbnormalType.SCORE_BAR_POSITION] = arrayOf(ScoreCheckSource.PK_UPDATE, ScoreCheckSource.MATCH_NEW_ROUND)
            c[ScoreAbnormalType.SCORE_BAR_VALUE] = arrayOf(ScoreCheckSource.PK_UPDATE, ScoreCheckSource.MATCH_NEW_ROUND)
            // PERSONAL_SCORE_SHOW is the only type that also allows ASYN_POP.
            c[ScoreAbnormalType.PERSONAL_SCORE_SHOW] = arrayOf(ScoreCheckSource.PK_UPDATE, ScoreCheckSource.MATCH_NEW_ROUND, ScoreCheckSource.ASYN_POP)
            c[ScoreAbnormalType.PERSONAL_SCORE_POSITION] = arrayOf(ScoreCheckSource.PK_UPDATE, ScoreCheckSource.MATCH_NEW_ROUND)
            c[ScoreAbnormalType.PERSONAL_SCORE_VALUE] = arrayOf(ScoreCheckSource.PK_UPDATE)
            c
        }
    }
}
