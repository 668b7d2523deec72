/*
 * Process-wide static state for the header carousel, read and advanced by CarouselRunnable. reset
 * returns each field to its start value and cancels everything pending on the main-thread handler.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformRight;

import java.util.HashMap;

public final class CarouselUtils {

    public static int pendingTaskId = 0;

    public static int intervalMs = 0;

    public static int retryCount = 0;

    public static int currentPosition = 0;

    public static NonSwipeViewPager2 carouselPager = null;

    public static PlatformRight platformRight = null;

    /**
     * Has no initializer, so it stays null until reset first runs and gives it a fresh empty map.
     */
    public static HashMap<String, Object> extras;

    public static HashMap<String, Object> cachedData = null;

    public static final BPEAHandler postHandler = new BPEAHandler(Looper.getMainLooper());

    public static void reset() {
        pendingTaskId = 0;
        intervalMs = 0;
        retryCount = 0;
        currentPosition = 0;
        carouselPager = null;
        platformRight = null;
        extras = new HashMap<>();
        cachedData = null;
        // Passing null removes every queued callback and message, which ends the CarouselRunnable
        // loop.
        postHandler.removeCallbacksAndMessages(null);
    }
}
