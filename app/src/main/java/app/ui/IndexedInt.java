package app.ui;

public final class IndexedInt {
    public final int index;
    /**
     * The index is fixed once the object is built, but the value can be changed later.
     */
    public int value;

    public IndexedInt(int i, int i2) {
        this.index = i;
        this.value = i2;
    }
}
