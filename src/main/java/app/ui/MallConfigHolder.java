/*
 * Immutable wrapper that carries one mall global data config reference.
 */
package app.ui;

public final class MallConfigHolder {
    public final MallGlobalData config;


    public MallConfigHolder(MallGlobalData mallGlobalData) {
        config = mallGlobalData;
    }
}
