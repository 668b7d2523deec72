/*
 * Pairs a game tag with an integer position.
 */
package app.ui

import com.bytedance.android.livesdk.model.GameTag

data class GameTopicWrapper(val gameTag: GameTag, val position: Int)
