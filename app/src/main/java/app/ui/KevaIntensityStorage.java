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
    public final void saveIntensity(int i, String str, String str2) {
        if (str2 != null) {
            this.keva.storeInt(str2, i);
        } else {
            this.keva.storeInt(str, i);
        }
    }

    @Override
    public final int getIntensity(String str, String str2) {
        // Missing keys read as -1, which callers treat as nothing saved, so a stored -1 looks the
        // same as an absent key.
        if (str2 != null) {
            return this.keva.getInt(str2, -1);
        }
        return this.keva.getInt(str, -1);
    }
}
