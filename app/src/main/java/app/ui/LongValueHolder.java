/*
 * A BooleanLiveData specialized to Long values that adds no members of its own.
 */
package app.ui;

public final class LongValueHolder extends BooleanLiveData<Long> {
}
