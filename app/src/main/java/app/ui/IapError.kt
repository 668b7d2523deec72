package app.ui

/**
 * What went wrong with an in-app purchase.
 */
class IapError
