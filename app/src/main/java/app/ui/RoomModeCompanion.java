/*
 * Empty final class; RoomMode keeps one shared instance in its Companion field.
 */
package app.ui;

public final class RoomModeCompanion {
}
