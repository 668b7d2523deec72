/*
 * Adapts a CommercePhotoModeAssem to LoggerProvider by returning that assem's logger on each
 * request.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem;

public final class CommerceLoggerProvider implements LoggerProvider {

    public final CommercePhotoModeAssem assem;

    public CommerceLoggerProvider(CommercePhotoModeAssem assem) {
        this.assem = assem;
    }

    /**
     * Reads assem.logger at each call rather than caching it, so this returns whatever the field
     * holds at that moment, null included.
     */
    @Override
    public final PhotoCarouselLogic getLogger() {
        return assem.logger;
    }
}
