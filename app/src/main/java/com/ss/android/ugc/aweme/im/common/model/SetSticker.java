package com.ss.android.ugc.aweme.im.common.model;

import java.io.Serializable;

/**
 * A sticker of a chat sticker set: its id, the set it belongs to, its name, kind, who made it, and
 * its still and animated pictures.
 */
public class SetSticker implements Serializable {
    public String stickerId;
    public String setId;
    public String name;
    public int stickerType;
    public int stickerSubType;
    public String authorUid;
    public String staticUrl;
    public String animateUrl;

    public String getStickerId() {
        return stickerId;
    }

    public String getSetId() {
        return setId;
    }

    public String getName() {
        return name;
    }

    public int getStickerType() {
        return stickerType;
    }

    public int getStickerSubType() {
        return stickerSubType;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }
}
