/*
 * Builds file paths under the migration folders of the base directory from ViewUtils5.getBaseDir.
 * Each method forms a folder path, creates the folder with mkdirs if it does not exist, and
 * returns folder + separator + a final name. getMigrateDbPath uses migrate_db; the other three use
 * migrate. Any Throwable from the existence check or folder creation is caught, so a path is
 * returned either way.
 */
package app.ui;

import kotlin.Result;
import android.content.Context;

import java.io.File;

import kotlin.Unit;

public final class MigrationPaths {
    /**
     * The methods are static and do not need this instance.
     */
    public static final MigrationPaths instance = new MigrationPaths();

    public static String getMigratePath(Context context, String str) {
        // For example, with a base of /data/x the folder is /data/x/migrate, and
        // getMigratePath(context, "a.zip") returns /data/x/migrate/a.zip.
        String suffix = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewUtils5.getBaseDir(context).getAbsolutePath()).append(File.separator).append("migrate"));
        try {
            File file = new File(suffix);
            if (!file.exists()) {
                // mkdirs also creates any missing parent folders.
                file.mkdirs();
            }
            // The method's return value is the same whichever branch runs.
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new Result.Failure(th));
        }
        return suffix + File.separator + str;
    }

    /**
     * For the same arguments this gives the same steps and the same result as getMigratePath.
     */
    public static String getMigrateFilePath(Context context, String str) {
        String suffix = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewUtils5.getBaseDir(context).getAbsolutePath()).append(File.separator).append("migrate"));
        try {
            File file = new File(suffix);
            if (!file.exists()) {
                file.mkdirs();
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new Result.Failure(th));
        }
        return suffix + File.separator + str;
    }

    /**
     * Differs from getMigratePath only in using the folder name migrate_db.
     */
    public static String getMigrateDbPath(Context context, String str) {
        String suffix = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewUtils5.getBaseDir(context).getAbsolutePath()).append(File.separator).append("migrate_db"));
        try {
            File file = new File(suffix);
            if (!file.exists()) {
                file.mkdirs();
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new Result.Failure(th));
        }
        return suffix + File.separator + str;
    }

    /**
     * Takes no name argument; the last path segment is always migrate_public.
     */
    public static String getMigratePublicPath(Context context) {
        String suffix = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewUtils5.getBaseDir(context).getAbsolutePath()).append(File.separator).append("migrate"));
        try {
            File file = new File(suffix);
            if (!file.exists()) {
                file.mkdirs();
            }
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
        } catch (Throwable th) {
            Result2.constructor_impl(new Result.Failure(th));
        }
        return suffix + File.separator + "migrate_public";
    }
}
