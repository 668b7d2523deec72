package com.bytedance.android.livesdk.model.message;

/** A chat message of a live room, handed to the room's chat listeners. */
public class ChatMessage {
}
