/*
 * Maps four downgrade levels to integer codes, from minus one to two.
 */
package app.ui;

public enum DowngradeLevel2 {
    DISABLE(-1),
    DEFAULT(0),
    LOW(1),
    HIGH(2);
    
    public final int value;

    private DowngradeLevel2(int i) {
        this.value = i;
    }
}
