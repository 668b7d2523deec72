/*
 * Reads a StringPair11 for a string argument and writes a StringPair11 back.
 */
package app.ui;

public interface ConfigStore7 {
    StringPair11 get(String str);

    void put(StringPair11 pair);
}
