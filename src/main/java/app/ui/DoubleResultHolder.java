/*
 * ValueHolder3 specialized to hold a ValueConsumer of Double; it adds no members.
 */
package app.ui;

public final class DoubleResultHolder extends ValueHolder3<ValueConsumer<Double>> {
}
