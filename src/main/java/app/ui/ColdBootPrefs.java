/*
 * Persists int preferences as one file per key inside a ColdBootFilePrefs directory, each file
 * holding a single four-byte int. resolvePrefsDir finds and caches that directory. readIntPref and
 * writeIntPref go through it and return quietly on any throwable.
 */
package app.ui;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ColdBootPrefs {
    /**
     * Every key passed to writeIntPref is added before the write is attempted, so keys whose write
     * failed are also included.
     */
    public static final Set<String> writtenKeys = Collections.synchronizedSet(new HashSet<String>());
    public static volatile LocalFile prefsFile;
    public static ApplicationInfo appInfo;

    public static File resolvePrefsDir() {
        LocalFile cached = prefsFile;
        if (cached != null) {
            return cached;
        }
        LocalFile f;
        try {
            LocalFile dataDir = new LocalFile(appInfo.dataDir, "files");
            f = new LocalFile(dataDir, "ColdBootFilePrefs");
        } catch (Throwable t) {
            // Used when appInfo is absent or unusable. The process name with any colon suffix
            // dropped builds the path; for example, pkg:remote gives /data/data/pkg/files. Before
            // API 28 a fixed name is used.
            String processName;
            if (Build.VERSION.SDK_INT >= 28) {
                String raw = Application.getProcessName();
                String[] parts = raw.split(":");
                processName = parts[0];
            } else {
                processName = "com.example.player";
            }
            // If ProcessNameUtil.isMainProcessName accepts the name, the original throwable is
            // rethrown wrapped in a RuntimeException. The fallback path is never cached in
            // prefsFile.
            if (ProcessNameUtil.isMainProcessName(processName)) {
                throw new RuntimeException(t);
            }
            return new LocalFile(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("/data/data/").append(processName).append("/files")), "ColdBootFilePrefs");
        }
        prefsFile = f;
        return f;
    }

    public static int readIntPref(final int defaultValue, String key, final boolean deleteAfterRead) {
        try {
            File dir = resolvePrefsDir();
            File f = new LocalFile(dir, key);
            if (!f.isFile()) {
                return defaultValue;
            }
            int ret;
            try (DataInputStream in = new DataInputStream(new FileInput(f))) {
                ret = in.readInt();
            }
            // Deletion happens only after a successful read, so deleteAfterRead makes the stored
            // value one-shot. A missing file or a failed read returns defaultValue.
            if (deleteAfterRead) {
                f.delete();
            }
            return ret;
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static void writeIntPref(String key, final int value) {
        try {
            writtenKeys.add(key);
            File dir = resolvePrefsDir();
            dir.mkdirs();
            LocalFile f = new LocalFile(dir, key);
            try (DataOutputStream out = new DataOutputStream(new BytesFileWriter(f))) {
                out.writeInt(value);
            }
        } catch (Throwable t) {
        }
    }
}
