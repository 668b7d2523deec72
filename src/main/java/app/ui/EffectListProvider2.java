/*
 * Supplies the current effect list, held in a StateFlow2.
 */
package app.ui;

public interface EffectListProvider2 {
    StateFlow2 getCurrentEffectList();
}
