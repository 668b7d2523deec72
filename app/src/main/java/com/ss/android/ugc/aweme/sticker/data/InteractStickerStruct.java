package com.ss.android.ugc.aweme.sticker.data;

import java.io.Serializable;

/**
 * An interactive sticker of a video, as the feed gives it: its type says which kind of sticker
 * it is.
 */
public class InteractStickerStruct implements Serializable {
    public int type;

    public int getType() {
        return type;
    }
}
