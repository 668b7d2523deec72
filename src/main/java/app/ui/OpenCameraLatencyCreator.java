/*
 * Parcelable creator for OpenCameraLatencyMonitor: reading always yields the shared INSTANCE, and
 * newArray makes an empty typed array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenCameraLatencyMonitor;

public final class OpenCameraLatencyCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The int is read and discarded so the parcel position moves past it; no new object is
        // built.
        parcel.readInt();
        return OpenCameraLatencyMonitor.INSTANCE;
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new OpenCameraLatencyMonitor[n];
    }
}
