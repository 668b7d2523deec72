/*
 * Callback interface that receives one EffectFilter as its result.
 */
package app.ui;

public interface EffectCallback8 {
    void onFilterResult(EffectFilter result);
}
