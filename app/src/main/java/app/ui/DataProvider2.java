/*
 * Contract for a named source that returns an object for a string key.
 */
package app.ui;

public interface DataProvider2 {
    Object getData(String str);

    String getName();
}
