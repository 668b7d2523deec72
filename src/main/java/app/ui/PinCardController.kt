/*
 * Supplies the schema path for a game guessing pin card popup. Its dismiss, close and refresh
 * hooks do nothing, isDismissed always returns false, and the context initializer is empty.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.PinCardView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel

class PinCardController(
    private val dataChannel: DataChannel,
    private val view: PinCardView
) : SparkPageSpec, PopupView2 {
    private var timestamp: String = ""

    init {
        // Records the construction time in milliseconds as a string.
        timestamp = System.currentTimeMillis().toString()
    }


    override fun setDismissible(dismissible: Boolean) {
    }

    override fun isDismissed(): Boolean {
        return false
    }

    override fun close() {
    }

    override fun refresh() {

    }

    override fun getSchemaPath(): String {
        val gameGuessingSchema =
            GameGuessingSchemaSelector.getGuessingSchema(dataChannel, false)
        // The path is the guessingPinCard field of the schema chosen from the data channel.
        return gameGuessingSchema.guessingPinCard
    }

    override fun getContextInitializer(): (SparkContext) -> Unit {
        return {
        }
    }
}
