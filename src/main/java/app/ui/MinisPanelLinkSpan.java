/*
 * Clickable text span inside a MinisInternalShareView. A click asks the internal share service to
 * load the minis panel, keyed by the view's client key with the minis-panel source action, and
 * hands over a ContactsRefreshCallback that refreshes the view's share controller when invoked.
 * The span draws its text without an underline.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;
import com.ss.android.ugc.tiktok.lite.R;

public final class MinisPanelLinkSpan extends BaseClickableSpan {
    public final MinisInternalShareView host;

    public MinisPanelLinkSpan(MinisInternalShareView minisInternalShareView) {
        super();
        this.host = minisInternalShareView;
    }

    @Override
    public final void onClick(View view) {
        IInternalShareApi.Companion.getClass();
        // The key is built at click time as minis_client_key: followed by the client key; for
        // example, client key abc gives minis_client_key:abc.
        ContactsApiHolder.getApi().getService().loadMinisPanel(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("minis_client_key:").append(host.clientKey)), ShareSourceAction.SOURCE_ACTION_MINIS_PANEL.getValue(), new ContactsRefreshCallback(host));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Super runs first, so the colour and underline settings below override its defaults.
        super.updateDrawState(textPaint);
        textPaint.setColor(R.attr.a0x);
        textPaint.setUnderlineText(false);
    }
}
