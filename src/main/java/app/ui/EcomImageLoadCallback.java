/*
 * Load listener for an EcomFlattenUIImage. It records the load outcome, forwards it to an optional
 * delegate and reports timing for each request. A start time is stored per URL in the image's
 * loadStartTimes, and success or failure removes it. Each started load is therefore reported at
 * most once, and nothing is reported without a stored time. When the load state allows a retry, a
 * failure triggers a reset and a re-render instead of being forwarded.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel;
import com.ss.android.ugc.aweme.ecommerce.ui.EcomFlattenUIImage;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

public final class EcomImageLoadCallback extends ImageLoadListener34 {
    @Override
    public void onSuccess(int width, int height) {
        // The status is set before the delegate runs, so the delegate already sees SUCCESS.
        this.image.loadState.status = ImageLoadStatus.SUCCESS;
        ImageLoadListener34 listener = this.delegate;
        if (listener != null) {
            listener.onSuccess(width, height);
        }
        EcomFlattenUIImage ecomImage = this.image;
        String url = ecomImage.imageUrl;
        if (url == null) {
            return;
        }
        Long startMs;
        // Removing the entry consumes the start time so a later callback cannot report the same
        // load again. CancellationException is rethrown, while any other throwable just skips the
        // report.
        try {
            startMs = ecomImage.loadStartTimes.remove(url);
            if (startMs == null) {
                return;
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            return;
        }
        long startMillis = startMs;
        EcomFlattenUIImage image2 = this.image;
        ImageRequest3 source = image2.mLynxImageManager.request;
        // Elapsed time is measured from the stored start. Example: a start of 1000 with now at
        // 1350 gives 350 ms.
        long timeSpent = System.currentTimeMillis() - startMillis;
        int loadType = image2.loadState.getLoadType();
        HashMap<String, Object> params = image2.reportParams;
        EcomImageUrlResult finalUrlResult = image2.urlResult;
        // This flag becomes true only when the URL result has an adapt config that
        // AdaptSizeResolver resolves to a non-null result.
        boolean adaptSizeUpdated = false;
        if (finalUrlResult != null) {
            EcomImageAdaptSizeConfigModel adaptConfig = finalUrlResult.adaptConfig;
            if (adaptConfig != null && AdaptSizeResolver.resolveResult(adaptConfig, null, false) != null) {
                adaptSizeUpdated = true;
            }
        }
        ImageRequestHelper2.reportRequest(true, true, source, timeSpent, loadType, params, null, null, null, adaptSizeUpdated);
    }

    @Override
    public void onRelease() {
        EcomFlattenUIImage image = this.image;
        // Resets only while a load for the current URL is still pending, meaning success or
        // failure has not yet consumed its start time.
        if (image.loadStartTimes.containsKey(image.imageUrl)) {
            this.image.resetLoad();
        }
    }

    @Override
    public void onFailure(int errorType, int statusCode, String errorMessage) {
        ImageLoadState loadState = this.image.loadState;
        loadState.status = ImageLoadStatus.FAIL;
        EcomFlattenUIImage image2 = this.image;
        // When shouldRetry is true, the failure is neither forwarded to the delegate nor reported
        // here; the image is reset and rendered again instead.
        boolean hasCache = image2.loadState.shouldRetry();
        if (hasCache) {
            image2.resetLoad();
            image2.mLynxImageManager.needsRender = true;
            image2.renderIfNeeded();
            return;
        }

        // A network failure is dropped silently when ignoreNetworkFailure is set. Failures from
        // any other source are forwarded and, if a start time exists, reported.
        if (!this.image.ignoreNetworkFailure || this.image.loadState.source != ImageSource.NETWORK) {
            ImageLoadListener34 listener = this.delegate;
            if (listener != null) {
                listener.onFailure(errorType, statusCode, errorMessage);
            }
            EcomFlattenUIImage image3 = this.image;
            String url = image3.imageUrl;
            if (url == null) {
                return;
            }
            Long startMs;
            try {
                startMs = image3.loadStartTimes.remove(url);
                if (startMs == null) {
                    return;
                }
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
                return;
            }
            long startMillis = startMs;
            EcomFlattenUIImage image4 = this.image;
            ImageRequest3 source = image4.mLynxImageManager.request;
            long timeSpent = System.currentTimeMillis() - startMillis;
            int loadType = image4.loadState.getLoadType();
            HashMap<String, Object> params = image4.reportParams;
            EcomImageUrlResult finalUrlResult = image4.urlResult;
            boolean adaptSizeUpdated = false;
            if (finalUrlResult != null) {
                EcomImageAdaptSizeConfigModel adaptConfig = finalUrlResult.adaptConfig;
                if (adaptConfig != null && AdaptSizeResolver.resolveResult(adaptConfig, null, false) != null) {
                    adaptSizeUpdated = true;
                }
            }
            Integer errTypeObj = errorType;
            Integer statusObj = statusCode;
            // Unlike the success report, this one carries the message, the error type and the
            // status code.
            ImageRequestHelper2.reportRequest(true, false, source, timeSpent, loadType, params, errorMessage, errTypeObj, statusObj, adaptSizeUpdated);
        }
    }

    public final EcomFlattenUIImage image;
    public final ImageLoadListener34 delegate;

    public EcomImageLoadCallback(EcomFlattenUIImage ecomImage, ImageLoadListener34 listener) {
        this.image = ecomImage;
        this.delegate = listener;
    }
}
