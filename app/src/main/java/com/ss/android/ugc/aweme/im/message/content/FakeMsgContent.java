package com.ss.android.ugc.aweme.im.message.content;

/** The content of a message that the app makes on the device rather than receives: its type. */
public interface FakeMsgContent {
    int getMsgType();
}
