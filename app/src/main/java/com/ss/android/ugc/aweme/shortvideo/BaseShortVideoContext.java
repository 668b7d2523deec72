package com.ss.android.ugc.aweme.shortvideo;

import java.io.Serializable;

/**
 * The edit model of a short video, from recording to publishing.
 */
public class BaseShortVideoContext implements Serializable {
}
