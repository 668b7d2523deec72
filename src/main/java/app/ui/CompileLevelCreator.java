/*
 * Rebuilds a CompileLevel from a parcel by reading one string and resolving it through
 * CompileLevel.valueOf. The parcel must therefore hold, at its current position, a name that
 * matches a level.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel;

public final class CompileLevelCreator implements Parcelable.Creator<CompileLevel> {
    @Override // android.os.Parcelable.Creator
    public CompileLevel createFromParcel(Parcel parcel2) {
        return CompileLevel.valueOf(parcel2.readString());
    }

    @Override // android.os.Parcelable.Creator
    public CompileLevel[] newArray(int i) {
        return new CompileLevel[i];
    }
}
