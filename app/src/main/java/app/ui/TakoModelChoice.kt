/*
 * Serializable, so it can be written to Java object streams whole.
 */
package app.ui

import java.io.Serializable

data class TakoModelChoice(val choiceTitle: Int, val choiceMob: String) :
    Serializable
