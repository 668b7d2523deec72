package com.ss.android.ugc.aweme.music.model;

import java.io.Serializable;

/**
 * The detail page's data of one music.
 */
public class MusicDetail implements Serializable {
}
