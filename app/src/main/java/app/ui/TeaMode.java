/*
 * Enumerates four modes, NONE through TEA_64, each carrying an int value from 0 to 3.
 */
package app.ui;

public enum TeaMode {
    NONE(0),
    TEA_16(1),
    TEA_32(2),
    TEA_64(3);

    public final int value;

    TeaMode(int value) {
        this.value = value;
    }
}
