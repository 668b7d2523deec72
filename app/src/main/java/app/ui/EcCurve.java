/*
 * Enumerates curve choices, each carrying a fixed int value from 0 to 2.
 */
package app.ui;

public enum EcCurve {
    NONE(0),
    EC_SECP256K1(1),
    EC_SECP256R1(2);

    public final int value;

    EcCurve(int value) {
        this.value = value;
    }
}
