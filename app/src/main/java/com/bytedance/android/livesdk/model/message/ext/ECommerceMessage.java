package com.bytedance.android.livesdk.model.message.ext;

/** A live room's e-commerce message, carried by the room's commerce jobs. */
public class ECommerceMessage {
}
