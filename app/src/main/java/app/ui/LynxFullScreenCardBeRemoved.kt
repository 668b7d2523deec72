/*
 * Component event carrying a string-to-string extra map for removal of the full-screen card.
 */
package app.ui

data class LynxFullScreenCardBeRemoved(val extra: Map<String, String>): ComponentEvent
