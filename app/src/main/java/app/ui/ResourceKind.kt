package app.ui

/**
 * The kind of scenario that a monitor's samples belong to.
 */
interface ResourceKind
