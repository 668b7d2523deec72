/*
 * Creates one shared AnimationFlags when the class loads; the featured-area logger also reads it.
 */
package app.ui;

public final class GiftRepositoryHolder {
    public static final AnimationFlags repository = new AnimationFlags();
}
