/*
 * Immutable label, value and limit, any of which may be null.
 */
package app.ui;

public final class PriceToastInfo {
    public final String label;
    public final Integer limit;
    public final Integer value;

    public PriceToastInfo() {
        this(null, null, null);
    }

    /**
     * Takes value before limit, which is not the order the fields are declared in.
     */
    public PriceToastInfo(String label, Integer value, Integer limit) {
        this.label = label;
        this.value = value;
        this.limit = limit;
    }
}
