/*
 * Manages voice comment audio under a voicecomment folder in the app's storage directory. It
 * creates empty, timestamped files in record and send subfolders, transcodes audio into the send
 * folder and deletes single files or whole directory trees. Every path it builds goes through
 * getVoiceCommentDir, which creates the folder on first use. Files are named by newTimestamp,
 * which has millisecond precision.
 */
package app.ui;

import X._0445;

import android.content.Context;

import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AudioFileUtils {
    public static final AudioFileUtils INSTANCE = new AudioFileUtils();

    // Transcodes the given audio into a new AAC file in the "send" folder
    public static LocalFile transcodeToM4a(Context context, String sourcePath) throws IOException {
        String timestamp = newTimestamp();
        LocalFile voiceCommentDir = getVoiceCommentDir(context);
        // mkdir creates only the last level of the path, so this relies on getVoiceCommentDir
        // having already created the parent folder.
        File sendDir = new LocalFile(voiceCommentDir, "send");
        if (!sendDir.exists()) {
            sendDir.mkdir();
        }
        // Two calls in the same millisecond produce the same name. In that case createNewFile
        // leaves the existing file in place and returns false, and the return value is not
        // checked.
        String fileName = StringBuilderCache.release(StringBuilderCache.obtain().append(timestamp).append(".m4a"));
        LocalFile target = new LocalFile(sendDir, fileName);
        target.createNewFile();
        VEUtils.transCodeAudio(sourcePath, target.getAbsolutePath(), -1, -1, -1, "aac");
        return target;
    }

    public static String createRecordFilePath(Context context) {
        try {
            // mkdir's result is not checked. If the folder cannot be created, createNewFile below
            // throws and the method returns null.
            File recordDir = new LocalFile(getVoiceCommentDir(context), "record");
            if (!recordDir.exists()) {
                recordDir.mkdir();
            }
            String timestamp = newTimestamp();
            File recordFile = new LocalFile(recordDir,
                    StringBuilderCache.release(StringBuilderCache.obtain().append(timestamp).append("_record.wav")));
            recordFile.createNewFile();
            return recordFile.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    public static void deleteFile(String path) {
        // Null or empty paths are ignored. Delete failures, whether a false return or an
        // exception, are swallowed, so the caller gets no sign of success.
        if (path != null && path.length() != 0) {
            File file = new LocalFile(path);
            try {
                file.delete();
            } catch (Exception e) {
            }
            return;
        }
    }

    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        // Children are deleted before the directory itself, because File.delete cannot remove a
        // directory that still has contents. If listFiles returns null, only the final delete
        // decides the result.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                _0445 iterator = new _0445<>(files);
                while (iterator.hasNext()) {
                    // Stops at the first child that cannot be deleted and returns false, leaving
                    // the remaining siblings and the directory in place.
                    if (!deleteRecursively((File) iterator.next())) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    public static String newTimestamp() {
        // For a time of 14:05:09.042, the time part of the result is 140509_042, after the date
        // digits and an underscore.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date());
    }

    public static LocalFile getVoiceCommentDir(Context context) {
        LocalFile voiceCommentDir = new LocalFile(ViewUtils5.getStorageDir(context), "voicecomment");
        if (!voiceCommentDir.exists()) {
            voiceCommentDir.mkdir();
        }
        return voiceCommentDir;
    }
}
