package com.bytedance.android.livesdk.chatroom.model.multiguestv3;

/**
 * The multi-guest part of a link message's business content. Its parts (the invite and reply
 * contents) come with their classes.
 */
public class MultiLiveContent {
}
