/*
 * Route-open callback for the fundraiser webview. onEmpty and onOpen delegate to a shared helper,
 * and the other result hooks do nothing except onSuccess. On success it posts a follow-up runnable
 * when the opened route matches a webview popup. It then tracks an open event that records whether
 * an organization id was given, the entry source, the item type and is_popup.
 */
package app.ui;

import app.lambda.WebviewPopupRunnable;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.router.OpenResultCallback;
import com.ss.android.ugc.aweme.compliance.business.fundraiser.FundraiserService;

import java.lang.ref.Reference;

import kotlin.text.a0;

public final class FundraiserOpenCallback implements OpenResultCallback {
    public final FundraiserService fundraiserService;
    /**
     * May be null or empty; only whether it is present reaches the tracked event.
     */
    public final String organizationId;
    public final EnterFrom enterFrom;
    public final ItemType itemType;

    public FundraiserOpenCallback(FundraiserService fundraiserService, String str, EnterFrom enterFrom, ItemType itemType) {
        this.fundraiserService = fundraiserService;
        this.organizationId = str;
        this.enterFrom = enterFrom;
        this.itemType = itemType;
    }

    @Override
    public final void onActionResult(Object obj) {
    }

    @Override
    public final void onEmpty() {
        OpenResultHelper.handleEmpty(this);
    }

    @Override
    public final void onFail(String str, String str2) {
    }

    @Override
    public final void onIntercept(String str) {
    }

    @Override
    public final void onMatched(String str) {
    }

    @Override
    public final void onMissed(String str) {
    }

    @Override
    public final void onOpen(Intent intent) {
        OpenResultHelper.handleOpen(this, intent);
    }

    @Override
    public final void onSuccess(Intent intent) {
        FundraiserService service = this.fundraiserService;
        // A null intent or URI skips the popup step, but the open event below is still tracked.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String url = data.toString();
                // A webview popup route gets the follow-up runnable posted after a second.
                if (url != null && a0.LJJIIJZLJL(url, "webview_popup", false)) {
                    // The host is held through a reference; if it is unset or cleared, nothing is
                    // posted.
                    Reference reference = service.popupHostRef;
                    if (reference != null) {
                        FundraiserHost host = (FundraiserHost) reference.get();
                        if (host != null) {
                            ViewUtils.postDelayed(1000L, new BPEAHandler(Looper.getMainLooper()),
                                    new WebviewPopupRunnable(host, service, 49));
                        }
                    }
                }
            }
        }
        EventParams eventParams = new EventParams();
        String str = this.organizationId;
        // z stays true unless the id is non-empty, so "" or null gives has_organization_id false
        // and "42" gives true.
        boolean z = true;
        if (str != null && str.length() != 0) {
            z = false;
        }
        eventParams.putBoolean("has_organization_id", !z);
        eventParams.putString("enter_from", this.enterFrom.getValue());
        eventParams.putInt(this.itemType.getValue(), "item_type");
        // is_popup is false here even when the route passed the popup check above.
        eventParams.putBoolean("is_popup", false);
        EventLogger.trackEventAll("customize_fundraiser_webview_open", eventParams.params);
    }
}
