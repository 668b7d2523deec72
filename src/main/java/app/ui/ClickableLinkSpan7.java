/*
 * Clickable span whose action is chosen by an int kind, with two untyped objects cast differently
 * for each kind. Kind 0 tells a passwordless-login component that its help link was clicked, then
 * opens a passkey help page as a hybrid page hosted by the owner. Kind 1 turns a stored playbook
 * auto-run setting into a switch mode and passes it to the owner's switch callback.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessAssem;

public class ClickableLinkSpan7 extends ClickableSpan {
    public final int kind;
    public Object owner;
    public Object target;

    public ClickableLinkSpan7(Object owner, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((GoPasswordlessAssem) this.target).onHelpLinkClick();
                PageHost host = (PageHost) this.owner;
                SparkContext context = new SparkContext();
                context.setUrl("https://support.videoapp.example/en/log-in-troubleshoot/log-in/log-in-with-a-passkey");
                // The page is launched through SparkLauncher2 with the owner cast to PageHost, so
                // the owner must be one for this kind.
                context.putParam("use_spark", "1");
                new SparkLauncher2(host, context).launch();
                return;
            }
            case 1: {
                // The mode is 2 when isAutoRunEnabled accepts the stored setting and 1 otherwise;
                // for example, an enabled setting leads to onSwitch(2).
                int mode = PlaybookUtilKt.isAutoRunEnabled(true, Integer.valueOf(((PlaybookAutoSwitchData) this.target).setting)) ? 2 : 1;
                ((PlaybookSwitchItem) this.owner).onSwitch.invoke(mode);
                return;
            }
        }
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint paint) {
        switch (this.kind) {
            case 0:
            case 1: {
                paint.setUnderlineText(false);
                return;
            }
            default: {
                super.updateDrawState(paint);
            }
        }
    }
}
