/*
 * Declares typed lookups, each taking a string and a value of its return type.
 */
package app.ui;

public interface ConfigReader2 {
    int getInt(String str, int i);

    String getString(String str, String str2);

    boolean getBoolean(String str, boolean z);

    float getFloat(String str, float f);
}
