/*
 * Contract for one per-frame animation step that changes a TextParticle for a given current time.
 */
package app.ui;

public interface AnimationStep2 {
    void apply(TextParticle particle, long currentTime);
}
