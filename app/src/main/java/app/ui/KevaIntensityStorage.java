/*
 * Persists integer filter intensities in a Keva repository opened by name, keying each value by
 * the compare key when one is given and by the path otherwise.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class KevaIntensityStorage implements IntensityStorage {
    public final Keva keva;

    public KevaIntensityStorage(String str) {
        Keva repo = KevaImpl.getRepo(str, 1);
        this.keva = repo;
    }

    // The compare key, when present, is used instead of the path.
    @Override
    public final void saveIntensity(int intensity, String path, String compareKey) {
        if (compareKey != null) {
            this.keva.storeInt(compareKey, intensity);
        } else {
            this.keva.storeInt(path, intensity);
        }
    }

    /**
     * Returns -1 when nothing is stored under the chosen key, which callers treat as no saved
     * value.
     */
    @Override
    public final int getIntensity(String path, String compareKey) {
        if (compareKey != null) {
            return this.keva.getInt(compareKey, -1);
        }
        return this.keva.getInt(path, -1);
    }
}
