/*
 * Compresses a list of album images and hands the results to a callback. run wraps
 * compressAndReport in trace markers. compressAndReport calls compressImages and passes the
 * resulting list to the callback, logging a "compress image error" event if either step throws.
 * compressImages takes the paths in order: it reuses a cached result when allowed. Otherwise it
 * picks a strategy from the tier whose size range holds the file, then keeps the original,
 * compresses by quality, or hands the image to an IO coroutine. The synchronous branches record
 * their results in the shared compressedCache, keyed by input path.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.poi.commonalbum.model.AlbumTrackParams;
import com.ss.android.ugc.aweme.poi.commonalbum.utils.CompressStrategy;
import com.ss.android.ugc.aweme.poi.commonalbum.utils.CompressionTier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ImageCompressTask implements Runnable {
    public final Activity activity;
    public final List<String> imagePaths;
    public final AlbumConfig albumConfig;
    public final Function1<List<CompressPhotoParams>, Unit> callback;

    @Override
    public final void run() {
        TraceLogger.begin("LocalServiceAlbumVM$GenerateMultiResponseTask@d954.run");
        try {
            compressAndReport();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("LocalServiceAlbumVM$GenerateMultiResponseTask@d954.run");
    }

    public final void compressAndReport() {
        Object outcome;
        try {
            List<CompressPhotoParams> compressed = compressImages(imagePaths, albumConfig);
            // The callback is inside the try, so an exception it throws is also logged as a
            // compression error.
            callback.invoke(compressed);
            outcome = Unit.INSTANCE;
            Result2.constructor_impl(outcome);
        } catch (Throwable e) {
            outcome = new ResultFailure(e);
            Result2.constructor_impl(outcome);
        }
        // outcome is Unit on success and a ResultFailure otherwise, so exceptionOrNull is non-null
        // only on failure.
        if (Result2.exceptionOrNull_impl(outcome) != null) {
            PageFinder finder = PageFinder.via(activity);
            // Tracking params are optional: with no config or no trackParams, the error is logged
            // with null params.
            Map<String, String> params = null;
            if (albumConfig != null) {
                AlbumTrackParams trackParams = albumConfig.trackParams;
                if (trackParams != null) {
                    params = trackParams.generalMobParams;
                }
            }
            AlbumEventLogger.logError(finder, "compress image error", params);
        }
    }

    public final List<CompressPhotoParams> compressImages(List<String> imagePaths, AlbumConfig albumConfig) {
        List<CompressPhotoParams> list = new ArrayList<>();
        for (String imagePath : imagePaths) {
            ImageCompressor3.INSTANCE.getClass();
            CompressPhotoParams cached = (CompressPhotoParams) ImageCompressor3.compressedCache.get(imagePath);
            boolean hasCachedPath = StringParser.isNotEmpty(cached != null ? cached.compressPhotoPath : null);
            // Reuse needs both a non-empty cached path and the setting equal to 1; otherwise the
            // image is processed again.
            boolean shouldReuseCached = hasCachedPath && ((Number) FeatureSetting55.INSTANCE.getValue()).intValue() == 1;
            if (hasCachedPath && shouldReuseCached) {
                if (cached != null) {
                    // This changes the cached instance itself, so later readers of the cache also
                    // see fileSize 0.
                    cached.fileSize = 0L;
                }
                list.add(cached);
            } else {
                List<CompressionTier> tiers = albumConfig != null ? albumConfig.compressionTiers : null;
                AppContextHolder20.INSTANCE.getClass();
                Long sizeResult = FileSizeResolver.resolveSize(AppContextHolder20.getContext(), UriProtector.parse(imagePath));
                // A size that cannot be resolved counts as 0 bytes.
                long originalSize = sizeResult != null ? sizeResult : 0L;
                String mimeType = ImageCompressor3.getMimeType(imagePath);
                // The name is the MIME subtype: "image/png" splits into [image, png] and gives
                // "png"; an empty last part falls back to "image".
                List parts = StringsKt.split(mimeType, new String[]{"/"}, 0, 6);
                String lastPart = (String) ListUtils17.last(parts);
                String photoName = StringParser.isNotEmpty(lastPart) ? lastPart : "image";
                StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("originFileSize: ").append(originalSize));
                if (tiers == null) {
                    tiers = EmptyList2.INSTANCE;
                }
                // First tier whose [down, upper] range holds the file size
                CompressionTier matchedTier = null;
                Iterator<CompressionTier> iterator = tiers.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    CompressionTier candidate = iterator.next();
                    Long lower = candidate.down;
                    long lowerBound = lower != null ? lower : 0L;
                    Long upper = candidate.upper;
                    long upperBound = upper != null ? upper : 0L;
                    // Both ends are inclusive and missing bounds count as 0. For example, down=0
                    // and upper=512000 match a 300000-byte file, while a tier with no upper bound
                    // matches only size 0.
                    if (originalSize <= upperBound && lowerBound <= originalSize) {
                        matchedTier = candidate;
                        break;
                    }
                }
                CompressStrategy strategy = matchedTier != null ? matchedTier.compressStrategy : null;
                if (strategy == null) {
                    // With no matching tier, or a tier without a strategy, quality compression at
                    // ratio 0.7 is used.
                    strategy = new CompressStrategy(Float.valueOf(0.7f), CompressMode.COMPRESS_WITH_QUALITY.getValue());
                }
                // imageInfo is used only by the IO task in the last branch.
                LsImageInfo imageInfo = new LsImageInfo(originalSize, photoName, strategy);
                Integer compressOption = strategy.compressOption;
                // NO_COMPRESS keeps the original path and measured size; an empty path adds
                // nothing and is not cached.
                if (compressOption != null && compressOption.intValue() == CompressMode.NO_COMPRESS.getValue()) {
                    if (StringParser.isNotEmpty(imagePath)) {
                        CompressPhotoParams params = new CompressPhotoParams(imagePath, null, Long.valueOf(originalSize), photoName, 6);
                        list.add(params);
                        ImageCompressor3.INSTANCE.getClass();
                        ImageCompressor3.compressedCache.put(imagePath, params);
                    }
                } else if (compressOption != null && compressOption.intValue() == CompressMode.COMPRESS_WITH_QUALITY.getValue()) {
                    // The timing covers only compressImage, and the elapsed milliseconds go into
                    // the result.
                    long startTime = System.currentTimeMillis();
                    ImageCompressor3 compressor = ImageCompressor3.INSTANCE;
                    Activity host = activity;
                    Float ratio = strategy.ratio;
                    if (ratio == null) {
                        ratio = 0.7f;
                    }
                    float quality = ratio;
                    compressor.getClass();
                    String compressedPath = ImageCompressor3.compressImage(imagePath, host, quality);
                    // If compression yields an empty path, the image is left out of the list and
                    // is not cached.
                    if (StringParser.isNotEmpty(compressedPath)) {
                        CompressPhotoParams params = new CompressPhotoParams(compressedPath, System.currentTimeMillis() - startTime, Long.valueOf(originalSize), photoName, 4);
                        list.add(params);
                        ImageCompressor3.compressedCache.put(imagePath, params);
                    }
                } else if (compressOption != null && compressOption.intValue() == CompressMode.COMPRESS_WITHOUT_QUALITY.getValue()) {
                    long startTime = System.currentTimeMillis();
                    // With FeatureSetting29 equal to 1, JPEG and PNG files keep their original
                    // path, as with NO_COMPRESS. Other types, or the setting off, go to the IO
                    // task.
                    boolean useFastPath = ((Number) FeatureSetting29.INSTANCE.getValue()).intValue() == 1;
                    if (useFastPath) {
                        ImageCompressor3.INSTANCE.getClass();
                        String mime = ImageCompressor3.getMimeType(imagePath);
                        List supported = ListUtils16.listOf(new String[]{"image/jpg", "image/jpeg", "image/png"});
                        if (supported.contains(mime)) {
                            CompressPhotoParams params = new CompressPhotoParams(imagePath, null, Long.valueOf(originalSize), photoName, 6);
                            list.add(params);
                            ImageCompressor3.compressedCache.put(imagePath, params);
                            // continue skips the coroutine launch below for this path.
                            continue;
                        }
                    }
                    // The task receives list and imageInfo and runs in a scope built on the IO
                    // dispatcher; this method does not wait for it.
                    CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.io), null, null,
                            new NewCompressUploadImageTask(imagePath, this, startTime, imageInfo, list, null), 3);
                }
            }
        }
        // A null or unrecognised compressOption adds nothing for that path, so the list can be
        // shorter than imagePaths.
        return list;
    }

    public ImageCompressTask(Activity activity, List<String> imagePaths, AlbumConfig albumConfig,
                      Function1<? super List<CompressPhotoParams>, Unit> callback) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.albumConfig = albumConfig;
        this.callback = (Function1<List<CompressPhotoParams>, Unit>) callback;
    }
}
