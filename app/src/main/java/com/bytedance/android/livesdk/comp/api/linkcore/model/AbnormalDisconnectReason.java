package com.bytedance.android.livesdk.comp.api.linkcore.model;

/** Why a link-mic session dropped without being closed, as the link core tells its listeners. */
public class AbnormalDisconnectReason {
}
