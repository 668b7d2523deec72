/*
 * Finds the EOY resource files in the directory that the path service returns for PathType3.EOY
 * and "eoy_resources", and checks whether the language-specific Lottie file is usable.
 * getLocalFile is the one lookup that the other methods go through; it returns null when the file
 * is absent, so callers read null as "not on disk". The Lottie file name is rebuilt from the
 * current app language on each call. The existence checks time themselves with
 * SystemClock.elapsedRealtime and log the cost under the "EoyCreateTabResource" tag.
 */
package app.ui;

import android.os.SystemClock;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.port.IAVSettingService;

import kotlin.Unit;

public final class EoyLottieResources {
    public static final EoyLottieResources INSTANCE = new EoyLottieResources();

    /**
     * Builds "eoy_lottie_<language>.json" from the language reported by IAVSettingService, for
     * example "eoy_lottie_en.json" for "en", and resolves it through getLocalFile.
     */
    public static LocalFile getEoyLottieFile() {
        String appLanguage = ServiceManager.get().getService(IAVSettingService.class).getAppLanguage();
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("eoy_lottie_");
        newBuilder.append(appLanguage);
        newBuilder.append(".json");
        return getLocalFile(StringBuilderUtils.toText(newBuilder));
    }

    /**
     * Joins the resource directory and the name with '/' and returns null instead of a File when
     * nothing exists there. The final true argument is passed to getDirectory on every lookup.
     */
    public static LocalFile getLocalFile(String str) {
        String absolutePath = ServiceLocator30.get().getAVService().getPathService().getDirectory(PathType3.EOY, "eoy_resources", true).getAbsolutePath();
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(absolutePath);
        newBuilder.append('/');
        newBuilder.append(str);
        LocalFile localFile = new LocalFile(StringBuilderUtils.toText(newBuilder));
        if (!localFile.exists()) {
            return null;
        }
        return localFile;
    }

    /**
     * Returns null, not an empty path, when the Lottie file is absent; EoyLottieDownloadListener
     * relies on this to skip its preload.
     */
    public static String getEoyLottieFilePath() {
        LocalFile eoyLottieFile = getEoyLottieFile();
        if (eoyLottieFile != null) {
            return eoyLottieFile.getAbsolutePath();
        }
        return null;
    }

    public static boolean isCreateTabBackgroundExists() {
        AutoCutSettings autoCutSettings = AutoCutSettings.INSTANCE;
        LocalFile localFile = getLocalFile("create_tab_eoy_background.png");
        // A missing background image reaches isFileExists as a null path.
        return autoCutSettings.isFileExists(localFile != null ? localFile.getAbsolutePath() : null);
    }

    /**
     * True only when the file passes both the AutoCutSettings existence check and the JSON parse
     * in validateLocalFile. The logged value is elapsed milliseconds, including the file read.
     */
    public static boolean isEoyLottieFileExists() {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        boolean z = false;
        if (AutoCutSettings.INSTANCE.isFileExists(getEoyLottieFilePath())) {
            if (validateLocalFile(getEoyLottieFile())) {
                z = true;
            }
        }
        long jElapsedRealtime2 = SystemClock.elapsedRealtime() - jElapsedRealtime;
        LogTag4 logTag4 = LogTag4.DEFAULT;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("isEoyLottieFileExists: ");
        newBuilder.append(jElapsedRealtime2);
        ToolsLog.debug(logTag4, "EoyCreateTabResource", StringBuilderUtils.toText(newBuilder));
        return z;
    }

    // A lottie file is valid when its content parses as JSON
    public static boolean validateLocalFile(LocalFile localFile) {
        // A null file, which getLocalFile returns for an absent file, is treated as invalid
        // without touching the disk.
        if (localFile == null) {
            return false;
        }
        try {
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            // A read failure escapes to the outer catch, which logs the message and returns false.
            String fileText = FileWriter.readText(localFile);
            Object result;
            // Parse errors are caught here and held as a ResultFailure, so the isSuccess check
            // below returns false instead of throwing.
            try {
                new JsonParser();
                JsonParser.parseString(fileText);
                long jElapsedRealtime2 = SystemClock.elapsedRealtime() - jElapsedRealtime;
                LogTag4 logTag4 = LogTag4.DEFAULT;
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("validateLocalLottieFile: ");
                newBuilder.append(jElapsedRealtime2);
                ToolsLog.debug(logTag4, "EoyCreateTabResource", StringBuilderUtils.toText(newBuilder));
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            return Result2.isSuccess_impl(result);
        } catch (Exception e) {
            LogTag4 logTag42 = LogTag4.DEFAULT;
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("[Lottie] Failed to validate local file: ");
            newBuilder2.append(e.getMessage());
            ToolsLog.debug(logTag42, "EoyCreateTabResource", StringBuilderUtils.toText(newBuilder2));
            return false;
        }
    }
}
