/*
 * Pairs two immutable strings, enterMethod and enterFrom, into one value compared by content.
 */
package app.ui

data class IMAIBotCreationETParam(val enterMethod: String, val enterFrom: String)
