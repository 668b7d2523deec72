/*
 * Flow task that shows a toast over the host activity. prepare does nothing. show picks one of two
 * strings by whether the guide page collects a phone, then shows that text with a tick icon for
 * 2500 ms.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.member.guide.GuidePageAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class InfoCollectGuideToast implements FlowTask {
    public final HostActivity activity;
    public final GuidePageAssem guidePage;

    @Override
    public final void prepare() {
    }

    public InfoCollectGuideToast(GuidePageAssem guidePageAssem, HostActivity hostActivity) {
        this.guidePage = guidePageAssem;
        this.activity = hostActivity;
    }

    @Override
    public final void show() {
        GuidePageAssem guidePageAssem = this.guidePage;
        HostActivity activity = this.activity;
        // Any Throwable from building or showing the toast is caught and wrapped, and the wrapped
        // result is discarded, so show never throws to its caller.
        try {
            String stringRes = guidePageAssem.isPhoneCollect() ? ResourceHelper.getStringRes(R.string.mwq) : ResourceHelper.getStringRes(R.string.mwr);
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setText(stringRes);
            toastBuilder.setIcon(R.raw.icon_tick);
            toastBuilder.setIconColor(R.attr.a0r);
            toastBuilder.setIconVisible(true);
            toastBuilder.setDuration(2500L);
            toastBuilder.show();
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }
}
