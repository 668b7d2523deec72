/*
 * Holds two long values that are set once in the constructor and cannot change.
 */
package app.ui;

public final class LongPair {
	public final long first;
	public final long second;

	public LongPair(long first, long second) {
		this.first = first;
		this.second = second;
	}
}
