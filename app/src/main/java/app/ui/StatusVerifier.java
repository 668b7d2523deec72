/*
 * An enum check that accepts exactly 0 and 1; StatusMessage puts its INSTANCE in its raw info
 * array.
 */
package app.ui;

public final class StatusVerifier implements ProtoEnumVerifier {
	public static final StatusVerifier INSTANCE = new StatusVerifier();

	@Override
	public final boolean isValid(int i) {
		return i == 0 || i == 1;
	}
}
