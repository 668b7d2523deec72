/*
 * Immutable three-int key whose equality and hash cover all four fields, though sentinel is always
 * -1, so in practice only first, second and third tell keys apart.
 */
package app.ui;

public final class CacheKey15 {
    public final int sentinel;
    public final int second;
    public final int third;
    public final int first;

    public CacheKey15(int first, int second, int third) {
        this.second = second;
        this.third = third;
        this.first = first;
        this.sentinel = -1;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CacheKey15)) {
            return false;
        }
        CacheKey15 other = (CacheKey15) obj;
        if (this.second == other.second && this.third == other.third && this.first == other.first && this.sentinel == other.sentinel) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses a 17·37 scheme in int arithmetic that wraps on overflow; for example first 1,
        // second 2, third 3 gives 31914238.
        return ((((((629 + this.first) * 37) + this.second) * 37) + this.third) * 37) + this.sentinel;
    }
}
