package com.ss.android.ugc.aweme.editSticker.model;

import java.io.Serializable;

/**
 * One info sticker of an edit: which sticker (id, resource path, extra JSON), its kind, its layer,
 * when it shows (in the video and on the panel's bar) and where it stands on the canvas.
 */
public class StickerItemModel implements Serializable {
    public String uuid;
    public String stickerId;
    public String path;
    public String extra;
    public int type;
    public int infoStickerSubtype;
    public int layerWeight;
    public int startTime;
    public int endTime;
    public int uiStartTime;
    public int uiEndTime;
    public float currentOffsetX;
    public float currentOffsetY;
    public float rotateAngle;
    public float scale = 1.0f;
    public String textStr;
}
