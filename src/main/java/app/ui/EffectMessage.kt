/*
 * Trace stage named effect_message that carries an action and a message.
 */
package app.ui

data class EffectMessage(val action: String, val message: String) : TraceStage() {
    override val stageName: String
        get() = "effect_message"
}
