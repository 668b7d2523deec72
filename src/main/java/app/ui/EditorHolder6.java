/*
 * Immutable holder for a single EffectTextView2 reference, set once at construction.
 */
package app.ui;

public final class EditorHolder6 {
    
    public final EffectTextView2 holder;

    public EditorHolder6(EffectTextView2 EffectTextView2) {
        this.holder = EffectTextView2;
    }
}
