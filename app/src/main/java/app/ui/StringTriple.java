/*
 * Holds three strings fixed at construction and is one of the ChannelSource types.
 */
package app.ui;

public final class StringTriple implements ChannelSource {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public StringTriple(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
