/*
 * Declares four room types: unknown comes first with ordinal 0, followed by video, audio and game.
 */
package app.ui;

public enum RoomType2 {
        ROOM_TYPE_UNKNOWN, ROOM_TYPE_VIDEO, ROOM_TYPE_AUDIO, ROOM_TYPE_GAME
    }
