/*
 * Holds one shared KeyedLambda whose body calls onSourceChangesReceived.
 */
package app.ui

object ArrayConfigHolder {

    val createdSource: KeyedLambda = KeyedLambda(1373398514, { onSourceChangesReceived() }, false)
}
