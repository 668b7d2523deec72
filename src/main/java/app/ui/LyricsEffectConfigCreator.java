/*
 * Rebuilds a LyricsEffectConfig from a parcel and makes typed arrays for the Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.gamora.editor.experiment.LyricsEffectConfig;

public final class LyricsEffectConfigCreator implements Parcelable.Creator<LyricsEffectConfig> {
    @Override // android.os.Parcelable.Creator
    public LyricsEffectConfig createFromParcel(Parcel parcel) {
        // Reads exactly one string, so the parcel must hold a single string at this position.
        return new LyricsEffectConfig(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public LyricsEffectConfig[] newArray(int i) {
        return new LyricsEffectConfig[i];
    }
}
