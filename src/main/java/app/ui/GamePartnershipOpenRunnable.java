/*
 * A background task that looks up the game partnership service and forwards a download click,
 * passing the fragment's context and the ad presenter. It does so only if both the service and its
 * ad action handler are non-null. The work runs inside a named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.android.livesdk.comp.impl.game.partnership.ui.GameShortVideoAdDetailPageDialogFragment;

public final class GamePartnershipOpenRunnable implements Runnable {
    public final GameShortVideoAdDetailPageDialogFragment fragment;
    public final AdPresenter adPresenter;

    public GamePartnershipOpenRunnable(GameShortVideoAdDetailPageDialogFragment gameShortVideoAdDetailPageDialogFragment, AdPresenter adPresenter) {
        this.fragment = gameShortVideoAdDetailPageDialogFragment;
        this.adPresenter = adPresenter;
    }

    @Override
    public final void run() {
        // This label must match the one passed to TraceSection.end below for the section to pair
        // up.
        TraceSection.begin("GameShortVideoAdDetailPageDialogFragment@4ca4.initViewAndClickListener$2$1$1");
        try {
            IGamePartnershipService service = ServiceManager.getService(IGamePartnershipService.class);
            if (service != null) {
                GameAdActionHandler handler = service.getAdActionHandler();
                if (handler != null) {
                    handler.onDownloadClick(this.fragment.getContext(), this.adPresenter, null);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceSection.end("GameShortVideoAdDetailPageDialogFragment@4ca4.initViewAndClickListener$2$1$1");
    }
}
