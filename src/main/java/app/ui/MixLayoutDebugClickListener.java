/*
 * Click handler that opens the mix layout debug preview screen from the debug tools activity. It
 * builds an explicit intent and notifies the router page monitor that an activity start is about
 * to happen. IntentLauncher then prepares the intent, and the activity is started through
 * ApiCallHooks with an encoded tag.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugToolsActivity;
import com.bytedance.router.monitor.RouterPageMonitor;

public final class MixLayoutDebugClickListener implements View.OnClickListener {
    public final MixLayoutDebugToolsActivity activity;

    public MixLayoutDebugClickListener(MixLayoutDebugToolsActivity mixLayoutDebugToolsActivity) {
        this.activity = mixLayoutDebugToolsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String pageId = MixLayoutDebugPreviewActivity._pnsPageId;
        MixLayoutDebugToolsActivity mixLayoutDebugToolsActivity = this.activity;
        Intent intent = new Intent(mixLayoutDebugToolsActivity, MixLayoutDebugPreviewActivity.class);
        // The monitor notification, the preparation and the start all act on the same intent
        // object, in this order.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(mixLayoutDebugToolsActivity, intent, "Context_startActivity_1");
        IntentLauncher.prepare(intent, mixLayoutDebugToolsActivity);
        ApiCallHooks.startActivity(mixLayoutDebugToolsActivity, intent, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VHxysnisE6FE3ojqb8wEvf58qZbFs9FyIpTdiJOKt/iFzX2Hn7D55fv/BXHHmroA0KVXih6NsNE7IFDRLuxxr+MdSrmTjtsB8sWWI5Q=", null));
    }
}
