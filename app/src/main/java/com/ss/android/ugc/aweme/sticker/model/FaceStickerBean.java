package com.ss.android.ugc.aweme.sticker.model;

import java.io.Serializable;

/**
 * A sticker (an effect) that the camera applied to a recording, as the export settings keep it.
 */
public class FaceStickerBean implements Serializable {
}
