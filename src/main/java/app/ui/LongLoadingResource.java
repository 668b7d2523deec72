/*
 * Long loading lottie asset delivered as a zip. It is downloaded to a .temp zip beside the
 * resource directory and extracted into a separate unzip temp directory. The extracted JSON is
 * checked, and then that directory is renamed to become the resource directory. Each failure in
 * unpack removes the temp zip and the partial extraction and returns a ResultFailure. Success
 * deletes the temp zip and returns the long loading file from AutoPickFileStore. prepareDir makes
 * sure the directory exists, wipes it when the stored file exists but is invalid, and then calls
 * clearDir, which clearCache also uses.
 */
package app.ui;

import java.io.File;
import java.io.IOException;

public final class LongLoadingResource extends AutoPickLottieResource {
    public static final LongLoadingResource instance = new LongLoadingResource();

    @Override
    public final String getResourceUrl() {
        return AutoPickResourceUrls.getResourceParams().longLoadingLottie;
    }

    @Override
    public final LocalFile getReadyFile() {
        LocalFile fsLongLoadingFile = AutoPickFileStore.getLongLoadingFile();
        if (!AutoPickFileStore.isValidFile(fsLongLoadingFile)) {
            fsLongLoadingFile = null;
        }
        return fsLongLoadingFile;
    }

    @Override
    public final void prepareDir() {
        File longLoadingDir = AutoPickFileStore.getLongLoadingDir();
        if (!longLoadingDir.exists()) {
            longLoadingDir.mkdirs();
        }
        LocalFile longLoadingFile = AutoPickFileStore.getLongLoadingFile();
        if (longLoadingFile.exists()) {
            if (!AutoPickFileStore.isValidFile(longLoadingFile)) {
                // The stored file is present but unusable, so the whole directory is removed, not
                // only that file.
                FileUtils10.deleteRecursively(AutoPickFileStore.getLongLoadingDir());
            }
        }
        AutoPickFileStore.clearDir();
    }

    @Override
    public final LocalFile getTempFile() {
        // It sits in the parent of the resource directory, so wiping or replacing that directory
        // leaves the download in place.
        return new LocalFile(AutoPickFileStore.getLongLoadingDir().getParentFile(), "creation_autocut_loading_lottie.zip.temp");
    }

    @Override
    public final Object unpack() {
        LocalFile tempFile = new LocalFile(AutoPickFileStore.getLongLoadingDir().getParentFile(), "creation_autocut_loading_lottie.zip.temp");
        // Extraction goes to a sibling directory, so the current resource stays untouched until
        // the new one passes its check.
        File unzipTemp = new LocalFile(AutoPickFileStore.getLongLoadingDir().getParentFile(), "creation_autocut_loading_lottie_unzip_temp");
        File target = AutoPickFileStore.getLongLoadingDir();
        // A missing or zero-length zip is rejected before any extraction, e.g. a 0-byte temp file
        // fails here.
        if (!tempFile.exists() || tempFile.length() <= 0) {
            tempFile.delete();
            IllegalStateException illegalStateException = new IllegalStateException("temp zip file missing or empty");
            ResultFailure failure = new ResultFailure(illegalStateException);
            Result2.constructor_impl(failure);
            return failure;
        }
        // Leftovers from an earlier run are removed before extracting into this directory.
        if (unzipTemp.exists()) {
            FileUtils10.deleteRecursively(unzipTemp);
        }
        try {
            // the unzip helper throws IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            ZipUtils.unzip(tempFile, unzipTemp);
        } catch (IOException e) {
            FileUtils10.deleteRecursively(unzipTemp);
            tempFile.delete();
            IllegalStateException illegalStateException4 = new IllegalStateException("unzip failed", e);
            ResultFailure failure = new ResultFailure(illegalStateException4);
            Result2.constructor_impl(failure);
            return failure;
        }
        // The zip must hold creation_autocut_loading_lottie.json at its top level, or the install
        // is rejected.
        LocalFile localFile = new LocalFile(unzipTemp, "creation_autocut_loading_lottie.json");
        if (!AutoPickFileStore.isValidFile(localFile)) {
            FileUtils10.deleteRecursively(unzipTemp);
            tempFile.delete();
            IllegalStateException illegalStateException2 = new IllegalStateException("extracted lottie json invalid");
            ResultFailure failure = new ResultFailure(illegalStateException2);
            Result2.constructor_impl(failure);
            return failure;
        }
        // The old directory is deleted before the rename. From here until the rename succeeds, no
        // resource directory exists.
        if (target.exists()) {
            FileUtils10.deleteRecursively(target);
        }
        // If the rename fails, both the extraction and the zip are removed, so nothing is left
        // installed.
        if (!unzipTemp.renameTo(target)) {
            FileUtils10.deleteRecursively(unzipTemp);
            tempFile.delete();
            IllegalStateException illegalStateException3 = new IllegalStateException("failed to rename unzip temp to resource dir");
            ResultFailure failure = new ResultFailure(illegalStateException3);
            Result2.constructor_impl(failure);
            return failure;
        }
        // The zip is only needed until the rename succeeds.
        tempFile.delete();
        LocalFile fsLongLoadingFile = AutoPickFileStore.getLongLoadingFile();
        Result2.constructor_impl(fsLongLoadingFile);
        return fsLongLoadingFile;
    }

    @Override
    public final void clearCache() {
        AutoPickFileStore.clearDir();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongLoadingResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 796560607;
    }

    @Override
    public final String toString() {
        return "LongLoading";
    }

    public LongLoadingResource() {
        // Uses an empty file prefix. The cache key is long_loading_lottie: followed by the stored
        // file's absolute path.
        super("longLoading", "", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("long_loading_lottie:")
                        .append(AutoPickFileStore.getLongLoadingFile().getAbsolutePath())),
                AutoPickFileStore.getLongLoadingFile().getAbsolutePath());
    }
}
