/*
 * Wraps a function that supplies a SearchTreeEntry each time it is called.
 */
package app.ui

class ActionHolder4(val abilityProvider: () -> SearchTreeEntry) : CommentAbstractBase()
