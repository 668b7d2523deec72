/*
 * Static holder for a reflected Field, a constant flag and a cached int that starts at -1.
 */
package app.ui;

import java.lang.reflect.Field;

public final class ReflectionState {

    public static Field field;
    public static final int FLAG_VALUE = 1610678816;
    public static int cachedValue = -1;
}
