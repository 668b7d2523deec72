/*
 * Answers whether a media item can be played, using a shared static map keyed by file path that
 * BooleanResultCallback also fills. isPlayable answers synchronously. checkPlayable reports
 * through a callback, either at once from a shortcut or cached value, or later from an
 * asynchronous file check. In both methods, the boolean argument allows a cached answer to be
 * reused, and a video with an online URL counts as playable without reading the file.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaPlayabilityCache {

    /**
     * Nothing in this class removes entries, so every path checked stays mapped.
     */
    public static final Map<String, Boolean> cache = new LinkedHashMap<>();

    public static final boolean isPlayable(MediaModel mediaModel, boolean z) {
        String path;
        Boolean bool;
        if (mediaModel != null) {
            if (mediaModel.isVideo() && mediaModel.onlineVideoUrl != null) {
                return true;
            }
            if (!(mediaModel == null || (path = mediaModel.getFilePath()) == null)) {
                // Example: with z true, a path already mapped to false returns false without
                // touching the file; with z false, the file is checked again and the entry is
                // overwritten.
                if (z) {
                    Map<String, Boolean> map = cache;
                    Boolean bool2 = map.get(path);
                    if (bool2 == null) {
                        Boolean valueOf = Boolean.valueOf(MediaFileUtils.isPlayable(path));
                        map.put(path, valueOf);
                        bool = valueOf;
                    } else {
                        bool = bool2;
                    }
                    return bool.booleanValue();
                }
                boolean isPlayable = MediaFileUtils.isPlayable(path);
                cache.put(path, Boolean.valueOf(isPlayable));
                return isPlayable;
            }
        }
        return false;
    }

    public static final void checkPlayable(MediaModel mediaModel, boolean z, Function1<? super Boolean, Unit> function1) {
        String path;
        boolean z2 = true;
        if (mediaModel != null) {
            if (!mediaModel.isVideo() || mediaModel.onlineVideoUrl == null) {
                z2 = false;
            }
            if (!z2) {
                if (!(mediaModel == null || (path = mediaModel.getFilePath()) == null)) {
                    // A mapped null value is reported as false.
                    if (z && cache.containsKey(path)) {
                        Boolean bool = cache.get(path);
                        function1.invoke(Boolean.valueOf(bool != null ? bool.booleanValue() : false));
                        return;
                    }
                    boolean asyncCheckEnabled = AsyncCheckSwitch.isEnabled();
                    // The result arrives through BooleanResultCallback, which also stores it under
                    // the path.
                    MediaFileUtils.checkPlayableAsync(new BooleanResultCallback(path, function1), path, asyncCheckEnabled);
                    return;
                }
            } else {
                function1.invoke(Boolean.valueOf(z2));
                return;
            }
        }
        // A null model or a null file path reports false.
        function1.invoke(Boolean.valueOf(false));
    }
}
