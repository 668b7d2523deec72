package com.ss.android.ugc.aweme.music.model;

import java.io.Serializable;

/** A piece of music, known by its id (mid). */
public class Music implements Serializable {
    public String mid;
}
