/*
 * Names three quality levels, Low, Medium and High, with int values 0, 1 and 2.
 */
package app.ui;

public enum QualityLevel3 {

    Low(0),

    Medium(1),

    High(2);
    public final int level;
    private QualityLevel3(final int arg1) {
        this.level = arg1;
    }

    public int getValue() {
        return this.level;
    }
}
