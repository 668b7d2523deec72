/*
 * Keeps one mutable static reflective Field slot shared across the process.
 */
package app.ui;

import java.lang.reflect.Field;

public  final class ReflectedFieldHolder  {


    public static Field field;
}
