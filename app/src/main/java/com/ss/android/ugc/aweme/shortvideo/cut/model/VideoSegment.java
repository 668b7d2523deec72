package com.ss.android.ugc.aweme.shortvideo.cut.model;

import java.io.Serializable;

/**
 * One clip of a video being cut, as the clip list's items hold it.
 */
public class VideoSegment implements Serializable {
}
