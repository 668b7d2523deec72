package app.ui

/**
 * The live room session that a page shows.
 */
interface LiveRoomController
