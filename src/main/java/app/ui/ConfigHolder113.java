/*
 * Holds one mutable static AudioController3 reference that is shared by every caller.
 */
package app.ui;

@Annotation2
public final class ConfigHolder113 {
    public static AudioController3 audioController;
}
