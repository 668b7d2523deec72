/*
 * Enumerates a single audio ducking PCM format constant, carrying no extra data.
 */
package app.ui;

public enum AudioDuckingFormat {
    TVL_AUDIO_DUCKING_PCM_FMT_FLT;

    AudioDuckingFormat() {
    }
}
