/*
 * A single-method check of whether an int is an accepted enum value.
 */
package app.ui;

public interface ProtoEnumVerifier {
	boolean isValid(int i);
}
