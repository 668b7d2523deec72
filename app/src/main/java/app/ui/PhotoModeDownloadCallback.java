/*
 * Zero-argument callback that reports the end of a photo download to an ImageDownloadListener by
 * comparing two codes. A result equal to the success code delivers the image list. Any other
 * positive result reports the failed count and error message held in the shared atomics. Zero or a
 * negative result reports plain failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoModeDownloadCallback extends Lambda implements Function0 {
    public final ImageDownloadListener listener;
    public final List<SrcImageInfo> images;
    public final int successCode;
    public final AtomicInteger failedCount;
    public final int resultCode;
    public final AtomicReference<String> errorMessage;

    public PhotoModeDownloadCallback(int resultCode, int successCode, ImageDownloadListener imageDownloadListener, List<SrcImageInfo> images, AtomicInteger failedCount, AtomicReference<String> errorMessage) {
        super(0);
        this.resultCode = resultCode;
        this.successCode = successCode;
        this.listener = imageDownloadListener;
        this.images = images;
        this.failedCount = failedCount;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke() {
        // Checked first, so a positive success code never reaches the partial branch; for example,
        // result 3 with success code 3 calls onSuccess.
        if (resultCode == successCode) {
            listener.onSuccess(images);
        } else if (resultCode > 0) {
            ImageDownloadListener imageDownloadListener = listener;
            int errorCount = failedCount.get();
            String message = errorMessage.get();
            // A null message, such as when no failure stored one, becomes a fixed fallback text.
            if (message == null) {
                message = "partial download error";
            }
            imageDownloadListener.onError(errorCount, message);
        } else {
            failedCount.get();
            errorMessage.get();
            listener.onFailed();
        }
        return Unit.INSTANCE;
    }
}
