/*
 * Holds per-snapshot state: a main-looper handler and the ImageView that SurfaceSnapshotCallback
 * reuses across bitmaps.
 */
package app.ui;

import android.os.Looper;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class SnapshotHolder {
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public ImageView imageView;
}
