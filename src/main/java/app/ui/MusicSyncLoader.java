package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.BeatTrackingData;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.MusicSyncResult;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.SamiChorusRes;

import java.io.File;

public final class MusicSyncLoader {
    public static final MusicSyncLoader instance = new MusicSyncLoader();

    /**
     * One shared Gson instance serves all three loaders.
     */
    public static final Gson gson = GsonHolder.getGson().getGson();

    // Reads beat tracking data from a file, or parses the argument itself as JSON when no such file exists.
    public static BeatTrackingData loadBeatTrackingData(String str) {
        // Null or empty input returns null without touching the file system.
        if (str == null || str.length() == 0) {
            return null;
        }

        try {
            File file = new LocalFile(str);
            if (!file.exists()) {
                // A path that names no file is not an error here; the string itself is parsed as
                // inline JSON, and a parse failure ends in the outer catch with null.
                return (BeatTrackingData) gson.fromJson(str, BeatTrackingData.class);
            }
            FileReaderWrapper reader = new FileReaderWrapper(file);
            String input;
            try {
                input = StreamUtils3.readText(reader);
            } catch (Throwable t) {
                // Close the reader with the pending failure before rethrowing it. A Throwable that
                // is not an Exception escapes the outer catch and reaches the caller.
                CloseHelper.close(reader, t);
                throw t;
            }
            CloseHelper.close(reader, null);
            // An empty file yields null rather than being handed to Gson.
            if (input.length() == 0) {
                return null;
            }
            try {
                return (BeatTrackingData) gson.fromJson(input, BeatTrackingData.class);
            } catch (Exception e) {
                // The content may be a JSON string that wraps the actual object
                return (BeatTrackingData) gson.fromJson((String) gson.fromJson(input, String.class), BeatTrackingData.class);
            }
        } catch (Exception exception) {
            // Every Exception, including a failed second parse of a wrapped string, is logged and
            // turned into null, so callers only need a null check.
            ViewUtils2.logException(exception);
            return null;
        }
    }

    // Reads the chorus result from a file; returns null when the file does not exist.
    public static SamiChorusRes loadChorusResult(String path) {
        if (path == null || path.length() == 0) return null;
        try {
            File file = new LocalFile(path);
            // Unlike the other two loaders, there is no inline-JSON fallback; a missing file
            // simply yields null.
            if (!file.exists()) return null;
            FileReaderWrapper reader = new FileReaderWrapper(file);
            String str;
            try {
                str = StreamUtils3.readText(reader);
            } catch (Throwable t) {
                CloseHelper.close(reader, t);
                throw t;
            }
            CloseHelper.close(reader, null);
            if (str.length() == 0) return null;
            try {
                return (SamiChorusRes) gson.fromJson(str, SamiChorusRes.class);
            } catch (Exception e) {
                // The content may be a JSON string that wraps the actual object
                return (SamiChorusRes) gson.fromJson((String) gson.fromJson(str, String.class), SamiChorusRes.class);
            }
        } catch (Exception exception) {
            ViewUtils2.logException(exception);
            return null;
        }
    }

    // Reads the music sync result from a file, or parses the argument itself as JSON when no such file exists.
    public static MusicSyncResult loadMusicSyncResult(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        try {
            File file = new LocalFile(path);
            if (!file.exists()) return (MusicSyncResult) gson.fromJson(path, MusicSyncResult.class);
            FileReaderWrapper reader = new FileReaderWrapper(file);
            String str;
            try {
                str = StreamUtils3.readText(reader);
            } catch (Throwable t) {
                CloseHelper.close(reader, t);
                throw t;
            }
            CloseHelper.close(reader, null);
            if (str.length() == 0) return null;
            try {
                return (MusicSyncResult) gson.fromJson(str, MusicSyncResult.class);
            } catch (Exception e) {
                // The content may be a JSON string that wraps the actual object
                return (MusicSyncResult) gson.fromJson((String) gson.fromJson(str, String.class), MusicSyncResult.class);
            }
        } catch (Exception e) {
            ViewUtils2.logException(e);
            return null;
        }
    }

}
