/*
 * Holds a string key and value with a start and an end index.
 */
package app.ui;

public final class DataRecord {
    public String key;
    public String value;
    public int startIndex;
    public int endIndex;
}
