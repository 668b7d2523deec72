package app.ui;

import java.io.File;
import kotlin.Result;

/**
 * Base for one downloadable lottie asset. Subclasses supply the URL, the temp and final files, and
 * unpacking. unpack returns the final file or a Result.Failure.
 */
public abstract class AutoPickLottieResource {
    public final String filePrefix;
    public final String cacheKey;
    public final String name;
    public final String resourcePath;

    public AutoPickLottieResource(String name, String filePrefix, String cacheKey, String resourcePath) {
        this.name = name;
        this.filePrefix = filePrefix;
        this.cacheKey = cacheKey;
        this.resourcePath = resourcePath;
    }

    public abstract void clearCache();

    public abstract File getReadyFile();

    public abstract File getTempFile();

    public abstract String getResourceUrl();

    public abstract void prepareDir();

    public abstract Object unpack();
}
