/*
 * Three effect levels; TakePictureAction asks for NO_EFFECT when capturing.
 */
package app.ui;

public enum EffectLevel2 {
    NO_EFFECT,
    SOME_EFFECT,
    FULL_EFFECT
}
