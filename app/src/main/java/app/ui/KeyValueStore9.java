/*
 * Declares reads and writes of long, int, Pair and record values, each addressed by an int and
 * sometimes a string.
 */
package app.ui;

import kotlin.Pair;

public interface KeyValueStore9 {
    Pair getPairValue(int i, String str);

    long getLong(int i, String str);

    long getLongOrDefault(int i, String str);

    void putRecord(int i, int i2, int i3, String str);

    void setInt(int i, int i2);

    void setLong(int i, long j);
}
