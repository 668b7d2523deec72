package com.ss.android.ugc.aweme.creative.model.music;

/** The business model of the music that a creation uses. */
public class MusicBuzModel {
}
