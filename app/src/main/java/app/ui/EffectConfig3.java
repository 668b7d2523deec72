/*
 * Plain mutable holder with three text fields, a float intensity and an enabled flag.
 */
package app.ui;

public final class EffectConfig3 {
    public String label;
    public String category;
    public String description;
    public float intensity;
    public boolean enabled;
}
