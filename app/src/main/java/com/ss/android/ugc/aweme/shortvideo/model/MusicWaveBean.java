package com.ss.android.ugc.aweme.shortvideo.model;

import java.io.Serializable;

/**
 * The waveform of a downloaded music track, as the music editor draws it.
 */
public class MusicWaveBean implements Serializable {
}
