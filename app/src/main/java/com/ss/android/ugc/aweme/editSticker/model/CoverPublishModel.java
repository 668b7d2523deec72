package com.ss.android.ugc.aweme.editSticker.model;

import java.io.Serializable;

/**
 * The cover that a post is published with, as the cover picker's tabs hold it.
 */
public class CoverPublishModel implements Serializable {
}
