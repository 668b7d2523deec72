/*
 * Holds a back reference to the BarrageInitializer that passes it to initBarrage as its callback.
 */
package app.ui;

public final class BarrageInitializerHolder {
    public final BarrageInitializer owner;

    public BarrageInitializerHolder(BarrageInitializer owner) {
        this.owner = owner;
    }
}
