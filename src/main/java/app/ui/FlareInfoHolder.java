/*
 * Writable value holder typed to a FlareInfo instance, with no extra members.
 */
package app.ui;

import com.bytedance.android.livesdk.model.FlareInfo;

public final class FlareInfoHolder extends WritableValueHolder<FlareInfo> {
}
