/*
 * Copies one bundled asset, named by AssetPaths.assetName, out of the app's assets into a file
 * under AssetPaths.getBaseDir and returns an integer result code. The whole asset is buffered in
 * memory before one write. Any file already at the destination is deleted first.
 */
package app.battery;

import shared.LocalFile;
import shared.BytesFileWriter;

import java.io.InputStream;

public final class AssetCopier extends HookHandler {

    @Override
    public final Object execute(long action, int target, String tag, Object payload) {
        // Returned if anything throws. It stays 0xFF, or becomes 2 once an existing destination
        // file has been deleted.
        int resultCode = 0xFF;
        // Returned on the normal path. It stays 3 when the asset yields no bytes, becomes 0 when
        // the written file exists afterwards, and otherwise takes resultCode.
        int copyResult = 0x03;
        var y = AppContextHolder8.instance.context;
        var filename = AssetPaths.assetName;
        InputStream reader = null;
        java.io.ByteArrayOutputStream bos = null;

        try {
            // The destination is the base directory's absolute path, then the string returned by
            // UserInfoCache.getInstance, then the asset name, joined with no separator added here.
            var destPath = AssetPaths.getBaseDir(y).getAbsolutePath() + (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}) + filename;
            var candidate = new LocalFile(destPath);
            if (candidate.exists()) {
                resultCode = 2;
                candidate.delete();
            }

            reader = y.getResources().getAssets().open(filename);
            bos = new java.io.ByteArrayOutputStream();
            var chunk = new byte[4096];
            int count;

            while ((count = reader.read(chunk, 0, chunk.length)) != -1) {
                bos.write(chunk, 0, count);
            }

            var savedBytes = bos.toByteArray();
            var writer = new BytesFileWriter(destPath);
            writer.write(savedBytes);
            writer.close();

            if (bos.size() > 0) {
                var check = new LocalFile(destPath);
                copyResult = check.exists() ? 0 : resultCode;
            }
        } catch (Throwable ignore) {
            // On any failure the streams are still closed. If this getInstance call throws too,
            // the streams are closed and that error is rethrown instead of returning resultCode.
            try {
                UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            } catch (Throwable e) {
                if (reader != null) {
                    try { reader.close(); } catch (Throwable ignored) {}
                }
                if (bos != null) {
                    try { bos.close(); } catch (Throwable ignored) {}
                }
                throw e;
            }
            if (reader != null) {
                try { reader.close(); } catch (Throwable ignored) {}
            }
            if (bos != null) {
                try { bos.close(); } catch (Throwable ignored) {}
            }
            return resultCode;
        }

        if (reader != null) {
            try { reader.close(); } catch (Throwable ignored) {}
        }
        if (bos != null) {
            try { bos.close(); } catch (Throwable ignored) {}
        }

        return copyResult;
    }
}
