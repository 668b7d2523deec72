/*
 * Immutable pair of nullable strings with value equality: two pairs are equal when both parts
 * match, and null matches only null.
 */
package app.ui;

public final class StringPair3 {
    public final String first;
    public final String second;

    public StringPair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (!(obj instanceof StringPair3)) {
            return false;
        }
        StringPair3 stringPair3 = (StringPair3) obj;
        if (this.first == null ? stringPair3.first == null : this.first.equals(stringPair3.first)) {
            if (this.second == null ? stringPair3.second == null : this.second.equals(stringPair3.second)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Sums the two part hashes, counting null as 0, which agrees with equals. Swapped pairs
        // such as ("a","b") and ("b","a") hash alike but stay unequal.
        return (this.first == null ? 0 : this.first.hashCode()) + (this.second != null ? this.second.hashCode() : 0);
    }
}
