/*
 * Shared stateless mapper that mirrors an index within a total: for total 5, index 0 gives 4.
 */
package app.ui;

public final class ReverseIndexMapper implements IndexMapper {
    public static final ReverseIndexMapper INSTANCE = new ReverseIndexMapper();

    @Override
    public int computeIndex(int total, int index) {
        return total - index - 1;
    }
}
