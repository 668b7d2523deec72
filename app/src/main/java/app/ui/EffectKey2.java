/*
 * Holds three small integers and combines them into one packed int key.
 */
package app.ui;

public final class EffectKey2 {
    // Packed as category << 10 | subCategory << 7 | position
    public int position;
    public int subCategory;
    public int category;

    public int encode() {
        // Example: category 1, subCategory 2, position 3 gives 1024 | 256 | 3 = 1283.
        return (category << 10) | (subCategory << 7) | position;
    }
}
