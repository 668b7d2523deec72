package app.ui;

/**
 * Three float coordinates for spatial audio, each starting at zero.
 */
public final class SpatialAudioParams {
    public float x = 0.0f;
    public float y = 0.0f;
    public float z = 0.0f;
}
