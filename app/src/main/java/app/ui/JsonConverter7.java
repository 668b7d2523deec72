/*
 * Converts between JSON strings and objects of a given reflective Type.
 */
package app.ui;

import java.lang.reflect.Type;

public interface JsonConverter7
{
    public abstract <T> T fromJson(String s, Type type);

    public abstract <T> String toJson(T obj);
}
