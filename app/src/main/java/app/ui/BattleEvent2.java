/*
 * Abstract base for events that carry an integer type, which is fixed at construction.
 */
package app.ui;

public abstract class BattleEvent2 {

    public final int type;

    public BattleEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
