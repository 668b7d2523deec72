/*
 * Clickable span that, when tapped, opens a dialog for the given server mode and records the click
 * on the data channel.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ClickableDetailSpan extends ClickableSpan {
    public final Context context;
    public final DataChannel channel;
    public final String modeFromServer;

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Context hostContextOrTop = HostPageUtil.getHostContextOrTop(this.context, false);
        // The dialog needs a host context; if none is found the dialog is skipped, but the click
        // is still tracked.
        if (hostContextOrTop != null) {
            LiveDialogHelper2.showDialog(this.channel, hostContextOrTop, this.modeFromServer);
        }
        LiveDialogHelper2.trackClick(this.channel, this.modeFromServer);
    }

    /**
     * Left empty so the text keeps its own paint, without the link color and underline that
     * ClickableSpan would otherwise apply.
     */
    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint textPaint) {
    }

    public ClickableDetailSpan(DataChannel dataChannel, Context context, String modeFromServer) {
        this.context = context;
        this.channel = dataChannel;
        this.modeFromServer = modeFromServer;
    }
}
