package com.ss.android.ugc.aweme.im.common.model;

import java.io.Serializable;

/** A sticker that a chat can send; Gson fills it, and the callers hand it on. */
public class StickerItem implements Serializable {
}
