/*
 * Immutable holder that exposes a single long through the BoxScope2 getValue method.
 */
package app.ui;

public final class LongValueHolder4 implements BoxScope2 {

	public final long value;

	public LongValueHolder4(long value) {
		this.value = value;
	}

	@Override
	public final long getValue() {
		return this.value;
	}
}
