package app.ui

/**
 * A state that an assem holds.
 */
interface AssemState
