/*
 * Writes draft text to a file only when the available bytes reported for the draft directory cover
 * the text's UTF-8 byte length. Returns code 0 on success, or -553 with a message giving the path,
 * available bytes and content length.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftFileSaveException;

import java.io.File;

import kotlin.text.Charsets;

public final class DraftFileSaver {
    public static final DraftFileSaveException saveDraftFile(String filePath, String text) {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        // Counts UTF-8 bytes, not characters, so non-ASCII text needs more space than its length
        // suggests.
        int contentLength = bytes.length;
        String draftDirPath = AppPaths.draftDir;
        File cacheDir = new LocalFile(draftDirPath);
        CacheCleaner2.ensureDirectory(cacheDir);
        long storageBytes = StorageSpaceIssueSolver.getStorageBytes(cacheDir.getAbsolutePath());
        String message = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("filePath: ").append(filePath).append(", availableBytes: ").append(storageBytes).append(", contentLength: ").append(contentLength));
        // Example: 1000 available bytes and a 1200-byte payload returns -553 without writing
        // anything.
        if (storageBytes < contentLength) {
            // Not enough free space for the draft file.
            return new DraftFileSaveException(-553, new SaveErrorMessage(message));
        }
        TextFileProcessor.writeString(filePath, text);
        return new DraftFileSaveException(0, null);
    }
}
