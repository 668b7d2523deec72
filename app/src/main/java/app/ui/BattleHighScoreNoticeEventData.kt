/*
 * Holds a numeric threshold together with a Text value as immutable data.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.common.Text

data class BattleHighScoreNoticeEventData(val threshold: Long, val text: Text)
