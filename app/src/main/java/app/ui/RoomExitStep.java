/*
 * Six steps for leaving a room, some waiting for loading to finish first.
 */
package app.ui;

public enum RoomExitStep {
    WAIT,
    WAIT_LOADING_FINISH_TO_PAGE_DOWN,
    PAGE_DOWN,
    DELETE_CURRENT_ROOM,
    EXIT_ROOM,
    WAIT_LOADING_FINISH_TO_DELETE_CURRENT_ROOM
}
