package app.ui

/**
 * The outcome of a live room request.
 */
class RoomResult
