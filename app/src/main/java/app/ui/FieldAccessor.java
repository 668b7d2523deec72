/*
 * Holds one reflected Field, fixed at construction, so it can be read later.
 */
package app.ui;

import java.lang.reflect.Field;

public final class FieldAccessor {

	public final Field field;

	public FieldAccessor(Field field) {
		this.field = field;
	}
}
