/*
 * Holds a single shared constant, a default index of zero.
 */
package app.ui;

public final class DefaultValues8
{
	public static final int DEFAULT_INDEX = 0;
}
