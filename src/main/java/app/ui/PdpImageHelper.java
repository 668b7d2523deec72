/*
 * Holds helpers for product-detail images. They build a resized thumbnail URL, download thumbnails
 * while a coroutine waits, bind a cached or fetched drawable to an image view, and launch queued
 * preload jobs on the IO dispatcher. bindImage checks PdpImageCache with up to three keys. When
 * none of them hits, it shows a placeholder, starts a fetch into that cache and registers the view
 * as a listener. Without thumbnail URLs, downloadThumbnail resumes the waiting continuation at
 * once through resumeContinuation.
 */
package app.ui;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.text.a0;

public final class PdpImageHelper {

    public static final PdpImageHelper INSTANCE = new PdpImageHelper();

    /**
     * Uses the first URL, or "" when there is none, and replaces the image's thumb URLs with a
     * single resized URL. It then returns the same image it changed.
     */
    public static Image resizeThumbnail(ImageCardItem item) {
        String str;
        List<String> urls = item.image.getUrls();
        if (urls != null) {
            str = (String) ListUtils17.getOrNull(0, urls);
        } else {
            str = null;
        }
        Integer width = item.image.getWidth();
        // A missing width or height counts as 1. For example, a 200 by 100 image gives 200.0 / 100
        // = 2.0, and 100 / 2.0 yields a resize value of 50.
        double d = (width != null ? width.intValue() : 1) * 1.0;
        Integer height = item.image.getHeight();
        // A width of 0 makes the quotient infinite, which the int cast turns into
        // Integer.MAX_VALUE. A height of 0 gives a value of 0.
        String adjustResizeUrl = ImageUrlUtils.adjustResizeUrl((int) (100 / (d / (height != null ? height.intValue() : 1))), str == null ? "" : str);
        item.image.setThumbUrls(Collections.singletonList(adjustResizeUrl));
        return item.image;
    }

    public static void downloadThumbnail(Image image, CancellableContinuation cancellableContinuation, long j2) {
        List<String> thumbUrls = image.getThumbUrls();
        // With thumb URLs present, a low-priority download starts with a callback built around the
        // continuation. With none, the continuation is resumed right away.
        if (thumbUrls != null && !thumbUrls.isEmpty()) {
            List thumbUrls1 = image.getThumbUrls();
            Object firstUrl = thumbUrls1 != null ? ListUtils17.copyList(thumbUrls1) : null;
            ImageRequest request = ImageLoader11.newRequest(firstUrl);
            request.priority = ImagePriority.LOW;
            request.download(new ThumbnailResumeCallback(cancellableContinuation));
            return;
        }
        resumeContinuation(cancellableContinuation);
    }

    /**
     * Resumes with Unit. A null continuation is ignored, and any exception thrown while resuming
     * is reported instead of being rethrown.
     */
    public static final void resumeContinuation(Continuation<? super Unit> continuation) {
        if (continuation != null) {
            try {
                Unit unit = Unit.INSTANCE;
                Result2.constructor_impl(unit);
                continuation.resumeWith(unit);
            } catch (Exception e) {
                ErrorReporter22.report(e);
            }
        }
    }

    public static void bindImage(String str, ImageViewHolder6 imageViewHolder6, String str2, PdpImageParams pdpImageParams, boolean z, String str3, boolean z2, String str4) {
        Drawable drawable;
        Image image = pdpImageParams.image;
        // The view is tagged with the requested key before any lookup happens.
        imageViewHolder6.setTag(-1420091667, str2);
        // A null key, or one for which a0.LJJJ returns true, binds nothing.
        if (str2 != null && !a0.LJJJ(str2)) {
            drawable = PdpImageCache.getCachedDrawable(str, str2);
            // The lookup order is: the key str2; then str3, when z2 is set and the header
            // experiment is on; then the size key of str4, when str4 is non-blank and
            // ExperimentGate13 is on. The first non-null drawable wins.
            if (drawable == null) {
                if (z2 && EcPdpHeaderOpt.isEnabled()) {
                    drawable = PdpImageCache.getCachedDrawable(str, str3);
                }
                // No cached variant: show a placeholder and fetch the image
                if (drawable == null && (str4 == null || a0.LJJJ(str4) || !ExperimentGate13.isEnabled()
                        || (drawable = PdpImageCache.getCachedDrawable(str, ImageSizeHelper2.sizeKey(str4))) == null)) {
                    // With ExperimentGate13 off, an 80dp bag icon tinted for dark or light mode is
                    // drawn. With it on, the placeholder is cleared instead.
                    if (!ExperimentGate13.isEnabled()) {
                        ImageHierarchy hierarchy = imageViewHolder6.getHierarchy();
                        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                        iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.dpToPx(80));
                        iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.dpToPx(80));
                        iconDrawableBuilder.iconRes = R.raw.icon_large_bag;
                        iconDrawableBuilder.tintAttr = DarkModeChecker2.isDarkMode(imageViewHolder6.getContext(), null) ? R.attr.e7 : R.attr.e1;
                        IECommerceHostService service;
                        // When MonsterPluginConfig is on, the service comes from the plugin
                        // factory and its load time and outcome are reported. Otherwise it comes
                        // from the service loader. The same choice is repeated below to get the
                        // Application.
                        if (MonsterPluginConfig.isEnabled()) {
                            ServiceProvider.INSTANCE.init();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                            boolean loaded = service != null;
                            ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                                    service != null ? service.getClass().getName() : null, loaded);
                        } else {
                            ServiceProvider.INSTANCE.init();
                            service = ServiceProvider.loader.getService(IApplicationDependencyService.class);
                        }
                        hierarchy.setImage(iconDrawableBuilder.build(((IApplicationDependencyService) service).getApplicationContext()), HierarchyScaleType.CENTER);
                    } else {
                        imageViewHolder6.getHierarchy().setPlaceholder(null, 1);
                    }
                    CoroutineScope2 coroutineScope2 = pdpImageParams.scope;
                    // A missing scope falls back to EmptyCoroutineScope.
                    if (coroutineScope2 == null) {
                        coroutineScope2 = EmptyCoroutineScope.INSTANCE;
                    }
                    IECommerceHostService service;
                    if (MonsterPluginConfig.isEnabled()) {
                        ServiceProvider.INSTANCE.init();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                        boolean loaded = service != null;
                        ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                                service != null ? service.getClass().getName() : null, loaded);
                    } else {
                        ServiceProvider.INSTANCE.init();
                        service = ServiceProvider.loader.getService(IApplicationDependencyService.class);
                    }
                    Application application = ((IApplicationDependencyService) service).getApplication();
                    List<String> thumbUrls = image.getThumbUrls();
                    // The fetch gets a copy of the thumb URLs and the image URI. The listener
                    // registered next carries the view and the scale type.
                    PdpImageCache.fetchAndCache(coroutineScope2, application, str, thumbUrls != null ? ListUtils17.copyList(thumbUrls) : null, image.getUri(), true, z, pdpImageParams.callback);
                    PdpImageCache.registerListener(str, str2, image, imageViewHolder6, pdpImageParams.scaleType);
                    // Returning here means the binding below runs only after one of the cache
                    // lookups succeeded.
                    return;
                }
            }
            // The drawable is non-null here. The callback runs before the drawable is set on the
            // view's hierarchy.
            CellPayload cellPayload = new CellPayload();
            cellPayload.location = "pdp_lower";
            cellPayload.setUrls(new ImageUrlModel2(pdpImageParams.image.getThumbUrls()));
            pdpImageParams.callback.invoke();
            imageViewHolder6.getHierarchy().setImage(drawable, pdpImageParams.scaleType);
            // The bitmap size is recorded only for a BitmapDrawable that has a non-null bitmap.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) (!(drawable instanceof BitmapDrawable) ? null : drawable);
                if (bitmapDrawable != null) {
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap != null) {
                        cellPayload.setSize(new ImageSize(bitmap.getWidth(), bitmap.getHeight()));
                    }
                }
            }
        }
    }

    /**
     * z picks one of two queue download jobs. Either job is launched on the IO dispatcher in the
     * given scope, with the current time as its start.
     */
    public static void preloadAll(List list, CoroutineScope2 coroutineScope2, boolean z) {
        if (z) {
            long currentTimeMillis = System.currentTimeMillis();
            CoroutineLauncher6.launch(coroutineScope2, CoroutineDispatchers.ioDispatcher, null, new ImageQueueDownloadJob(list, coroutineScope2, currentTimeMillis, null), 2);
            return;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        CoroutineLauncher6.launch(coroutineScope2, CoroutineDispatchers.ioDispatcher, null, new ImageQueueDownloadJob2(list, coroutineScope2, currentTimeMillis2, null), 2);
    }
}
