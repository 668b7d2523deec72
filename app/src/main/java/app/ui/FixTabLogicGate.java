/*
 * Returns the lazily read fix_tab_logic integer as is, so each caller chooses its own comparison
 * against the level.
 */
package app.ui;


import kotlin.Lazy;
public final class FixTabLogicGate {
    public final
    static Lazy fixTabLogic = LazyFactory.create(new FixTabLogicProvider());

    public static int getFixTabLogicLevel() {
        return ((Number) fixTabLogic.getValue()).intValue();
    }
}
