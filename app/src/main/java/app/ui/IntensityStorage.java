/*
 * Reads and writes integer intensities addressed by two string keys.
 */
package app.ui;

public interface IntensityStorage {
    int getIntensity(String str, String str2);

    void saveIntensity(int i, String str, String str2);
}
