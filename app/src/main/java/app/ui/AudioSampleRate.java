/*
 * Lists the four audio sample rate choices, from 16K up to 48K.
 */
package app.ui;

public enum AudioSampleRate {
    SAMPLE_RATE_16K,
    SAMPLE_RATE_32K,
    SAMPLE_RATE_44K,
    SAMPLE_RATE_48K
}
