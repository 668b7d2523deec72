/*
 * Returns text read from a file in the app's files directory, and creates that file from the
 * bundled asset of the same name when the file is missing or reads back empty. The whole lookup
 * runs while holding the AppFiles class lock, so concurrent callers cannot copy or patch the file
 * at the same time. If the freshly copied file still reads empty, one byte at offset 16 is
 * overwritten and the read is retried. Any thrown error, or a final empty result, falls back to a
 * decoded constant string.
 */
package app.battery;

import app.ui.FileOutput;
import ui.LocalFile;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class AssetDbCopier extends Callbacks.HookHandler {
   @Override
   public final Object handle(long value, int code, String text, Object extra) {
      Context context = AppContextHolder8.INSTANCE.context;
      String fileName = AppFiles.LOG_TAG;
      String result;
      synchronized (AppFiles.class) {
         done: {
            try {
               StringBuilder builder = new StringBuilder().append(AppFiles.getFilesDirectory(context).getAbsolutePath())
                  .append((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}));
               String assetName = AppFiles.LOG_TAG;
               String path = builder.append(assetName).toString();
               // An existing file with non-empty text leaves through the labelled break and skips
               // the copy entirely.
               if (new LocalFile(path).exists()) {
                  result = AppFiles.readText(path);
                  if (result != null && result.length() > 0) {
                     break done;
                  }
               }

               // copy the asset into the files directory
               InputStream input = context.getResources().getAssets().open(assetName);
               ByteArrayOutputStream buffered = new ByteArrayOutputStream();
               byte[] buffer = new byte[4096];
               // Reads the whole asset into memory in 4096-byte chunks until read returns -1, then
               // writes it out in a single call, replacing any existing file at that path.
               while (true) {
                  int read = input.read(buffer, 0, 4096);
                  if (read == -1) {
                     break;
                  }
                  buffered.write(buffer, 0, read);
               }
               FileOutputStream output = new FileOutput(path);
               output.write(buffered.toByteArray());
               output.close();

               AppFiles.readText(new StringBuilder()
                  .append((String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}))
                  .append(path).toString());
               result = AppFiles.readText(path);
               // Null and empty are treated alike; only then is the in-place patch tried, and a
               // second empty read is caught by the check below.
               if (result == null || result.length() == 0) {
                  // patch the byte at offset 16 and read again
                  RandomAccessFile file = new RandomAccessFile(path,
                     (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{}));
                  byte[] patch = {2};
                  file.seek(16L);
                  file.write(patch);
                  file.close();
                  result = AppFiles.readText(path);
               }
            } catch (Throwable e) {
               result = (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{});
            }
            // Covers both the retry that still read nothing and the catch branch, so an empty
            // string is never returned unless the decoded fallback is itself empty.
            if (result == null || result.length() == 0) {
               result = (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{});
            }
         }
      }
      return result;
   }
}
