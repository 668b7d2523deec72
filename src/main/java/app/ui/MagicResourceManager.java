/*
 * Contract for a component set up with an Android context, an editor context and an unzip
 * function; it binds effect handlers, refreshes or clears itself, and applies or releases
 * resources per effect slot, reporting progress when it applies them.
 */
package app.ui;

import android.content.Context;

import com.ss.ugc.android.davinciresource.jni.DAVUnZipFunc;

import java.util.List;

public interface MagicResourceManager {
    public abstract void init(Context context, EditorContext editorContext, DAVUnZipFunc davunZipFunc);

    public abstract void refresh();

    public abstract void clear();

    public abstract void bindHandlers(List<? extends BaseEffectHandler> list);

    public abstract void applyResource(EffectSlot effectSlot, ProgressListener6 progressListener6);

    public abstract void releaseResource(EffectSlot effectSlot);
}
