/*
 * Starts a preload of a product's description video. preloadDescVideo walks from the product pack
 * to its base info and description video, does nothing if any of these is null, and passes the
 * video's Aweme to preloadAweme. preloadAweme initializes the service locator and gets the player
 * dependency service in one of two ways: from the plugin factory, where it times and reports the
 * load, or from the registry. It then asks that service to preload.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.CancellationException;

/**
 * Preloads a product's description video through the player dependency service.
 */
public final class ProductVideoPreloader {

    public static final ProductVideoPreloader INSTANCE = new ProductVideoPreloader();

    public static void preloadDescVideo(ProductPackStruct productPackStruct) {
        ProductBase productBase;
        Video video;
        Aweme aweme;

        if (productPackStruct != null && (productBase = productPackStruct.baseInfo) != null && (video = productBase.descVideo) != null) {
            try {
                aweme = video.getAweme();
                INSTANCE.getClass();
                preloadAweme(aweme);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable th) {
                // preload failures are ignored
            }
        }
        return;
    }

    // Resolves the player service from the monster plugin when enabled, else from the service registry.
    public static void preloadAweme(Aweme aweme) {
        IECommerceHostService resolved;
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator2.INSTANCE.init();
            long startTimestamp = SystemClock.elapsedRealtime();
            resolved = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false);
            boolean hit = resolved != null;
            // Reports the time elapsed since startTimestamp, the interface and resolved class
            // names, and whether a service was found.
            MonitorReporter4.reportServiceLoad(startTimestamp, 1, IPlayerDependencyService.class.getName(), resolved != null ? resolved.getClass().getName() : null, hit);
        } else {
            ServiceLocator2.INSTANCE.init();
            resolved = ServiceLocator2.registry.getService(IPlayerDependencyService.class);
        }
        ((IPlayerDependencyService) resolved).preloadDescVideo(aweme);
    }
}
