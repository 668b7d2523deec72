/*
 * Declares a plugin ability that runs with an Android context, a file path, a segment id and a
 * lifecycle owner, returning an untyped result.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleTask3 extends EditorPlugin {
    Object run(Context context, String filePath, String segmentId, LifecycleOwner owner, VoiceChangeFetchTask self);
}
