/*
 * Mutable box holding one nullable Long, null until assigned.
 */
package app.ui;

public final class LongValueHolder5 {
	public Long value;
}
