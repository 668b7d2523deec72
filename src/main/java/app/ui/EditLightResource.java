/*
 * Edit light lottie asset: a single JSON file that is downloaded to a .temp sibling of its final
 * file and then moved into place. getReadyFile returns the final file only when AutoPickFileStore
 * accepts it as valid. unpack checks the temp file, removes any old final file and renames the
 * temp file over it. Each failing step deletes the temp file and returns a ResultFailure. Every
 * instance compares equal and shares one hash code, and clearCache removes only the temp file.
 */
package app.ui;

import java.io.File;

public final class EditLightResource extends AutoPickLottieResource {
    public static final EditLightResource instance = new EditLightResource();

    @Override
    public final String getResourceUrl() {
        // Read on each call, so a changed setting applies to the next download.
        return AutoPickResourceUrls.getResourceParams().editLightLottie;
    }

    @Override
    public final LocalFile getReadyFile() {
        LocalFile fsEditLightFile = AutoPickFileStore.getEditLightFile();
        if (!AutoPickFileStore.isValidFile(fsEditLightFile)) {
            fsEditLightFile = null;
        }
        return fsEditLightFile;
    }

    @Override
    public final void prepareDir() {
        File directory = AutoPickFileStore.getEditLightFile().getParentFile();
        // Without a parent there is no folder to download into, so this throws instead of
        // returning.
        if (directory == null) {
            String message = "AutoPick editLight parent dir is null";
            IllegalStateException illegalStateException = new IllegalStateException(message);
            throw illegalStateException;
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    @Override
    public final LocalFile getTempFile() {
        return new LocalFile(AutoPickFileStore.getEditLightFile().getParentFile(), "creation_autocut_editlight_lottie.json.temp");
    }

    @Override
    public final Object unpack() {
        // Built with the same parent and name as getTempFile, so both methods point to one path.
        LocalFile tempFile = new LocalFile(AutoPickFileStore.getEditLightFile().getParentFile(), "creation_autocut_editlight_lottie.json.temp");
        File target = AutoPickFileStore.getEditLightFile();
        // An invalid download is discarded at once, and no existing final file is touched.
        if (!AutoPickFileStore.isValidFile(tempFile)) {
            tempFile.delete();
            IllegalStateException illegalStateException = new IllegalStateException("temp editLight file invalid");
            ResultFailure failure = new ResultFailure(illegalStateException);
            Result2.constructor_impl(failure);
            return failure;
        }
        File targetParent = target.getParentFile();
        if (targetParent != null) {
            targetParent.mkdirs();
        }
        // The old file must be gone before renameTo, because renaming onto an existing file can
        // fail. If the delete fails, the temp file is discarded too.
        if (target.exists() && !target.delete()) {
            tempFile.delete();
            IllegalStateException illegalStateException2 = new IllegalStateException("failed to delete old final editLight file");
            ResultFailure failure = new ResultFailure(illegalStateException2);
            Result2.constructor_impl(failure);
            return failure;
        }
        // If the rename fails, the old final file has already been deleted, so neither file is
        // left.
        if (!tempFile.renameTo(target)) {
            tempFile.delete();
            IllegalStateException illegalStateException3 = new IllegalStateException("failed to rename temp editLight file");
            ResultFailure failure = new ResultFailure(illegalStateException3);
            Result2.constructor_impl(failure);
            return failure;
        }
        // Success returns the bare File, not a wrapper, so callers tell the outcomes apart by
        // type.
        File result = target;
        Result2.constructor_impl(result);
        return result;
    }

    @Override
    public final void clearCache() {
        File file = new LocalFile(AutoPickFileStore.getEditLightFile().getParentFile(), "creation_autocut_editlight_lottie.json.temp");
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditLightResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, which treats every EditLightResource as equal.
        return 1465732779;
    }

    @Override
    public final String toString() {
        return "EditLight";
    }

    public EditLightResource() {
        // The cache key is edit_light_lottie: followed by the final file's absolute path, and that
        // same path is the resource path.
        super("editLight", "edit_", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("edit_light_lottie:")
                        .append(AutoPickFileStore.getEditLightFile().getAbsolutePath())),
                AutoPickFileStore.getEditLightFile().getAbsolutePath());
    }
}
