/*
 * Supplies the digital wellbeing SDK service by looking it up in ServiceManager on every invoke.
 * It holds no state and keeps no copy of the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DigitalWellbeingServiceProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(PnSDigitalWellbeingSDKService.class);
    }

    public DigitalWellbeingServiceProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
