/*
 * Supplies slot keys as shared static instances; first through fourth and DEFAULT are separate
 * objects, and no equals override is declared, so two keys match only when they are the same
 * instance.
 */
package app.ui;

public class AssemSlotKey {
    public static final AssemSlotKey first;
    public static final AssemSlotKey second;
    public static final AssemSlotKey third;
    public static final AssemSlotKey fourth;
    // The slot that an assem takes when its config names none.
    public static final AssemSlotKey DEFAULT = new AssemSlotKey(null);

    static {
        new AssemSlotFactory();
        first = new AssemSlotKey(null);
        second = new AssemSlotKey(null);
        third = new AssemSlotKey(null);
        fourth = new AssemSlotKey(null);
    }

    public AssemSlotKey() {
        
    }

    /**
     * Neither this int nor the Object in the next constructor is stored; every constructor yields
     * the same empty key.
     */
    public AssemSlotKey(int flags) {
    }

    public AssemSlotKey(Object marker) {
    }
}
