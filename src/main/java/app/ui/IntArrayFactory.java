/*
 * Wraps the given ints, as a list, in an IntNumberFilter built with the constant 127.
 */
package app.ui;

public final class IntArrayFactory {

	public static IntNumberFilter create(int... args) {
		return new IntNumberFilter(ArrayUtils.toIntList(args), 127);
	}

}
