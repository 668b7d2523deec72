package com.ss.android.ugc.aweme.creative.model.edit;

import java.io.Serializable;

/**
 * A source image of a photo-mode creation.
 */
public class SrcImageInfo implements Serializable {
}
