/*
 * Handles a tap on the playbook banner. When the banner view still has a context, it reports a
 * click event carrying the banner id, hands the banner's URL to the action handler service from
 * ServiceLocator26, and then runs the view's optional onBannerClick callback. BannerUiObserver
 * creates one of these for each banner it binds.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.liveinteract.multilive.model.BannerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerClickListener7 implements View.OnClickListener {
    public final PlaybookBannerView2 holder;
    public final BannerInfo info;

    @Override
    public final void onClick(View view) {
        BannerInfo bannerInfo = this.info;
        PlaybookBannerView2 playbookBannerView2 = this.holder;
        if (playbookBannerView2.getContext() != null) {
            PlaybookEventReporter2.track("click", String.valueOf(bannerInfo.bannerId));
            if (playbookBannerView2.getContext() != null) {
                ServiceLocator26.getService(IActionHandlerService.class).handle(playbookBannerView2.getContext(), bannerInfo.bannerUrl);
            }
            // This runs only after the URL has been handed off, and a null callback is skipped.
            Function0<Unit> function0 = playbookBannerView2.onBannerClick;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    public BannerClickListener7(PlaybookBannerView2 playbookBannerView2, BannerInfo bannerInfo) {
        this.holder = playbookBannerView2;
        this.info = bannerInfo;
    }
}
