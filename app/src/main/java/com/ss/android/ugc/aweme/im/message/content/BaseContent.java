package com.ss.android.ugc.aweme.im.message.content;

/** The content of a chat message, of whichever kind it is. */
public abstract class BaseContent {
}
