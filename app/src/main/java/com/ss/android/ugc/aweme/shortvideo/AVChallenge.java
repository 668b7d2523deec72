package com.ss.android.ugc.aweme.shortvideo;

import java.io.Serializable;

/**
 * A challenge (hashtag) that a video being published takes part in.
 */
public class AVChallenge implements Serializable {
}
