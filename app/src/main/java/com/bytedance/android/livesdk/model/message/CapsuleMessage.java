package com.bytedance.android.livesdk.model.message;

/** A live room's capsule message, as a game rank tip carries it. */
public class CapsuleMessage {
}
