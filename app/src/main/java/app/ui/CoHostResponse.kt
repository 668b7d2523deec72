package app.ui

/**
 * The response to a co-host request.
 */
class CoHostResponse
