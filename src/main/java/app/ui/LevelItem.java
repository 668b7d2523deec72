/*
 * Option item holding one immutable depth value set at construction.
 */
package app.ui;

public final class LevelItem extends BaseOptionItem {
    public final int depth;

    public LevelItem(int depth) {
        this.depth = depth;
    }
}
