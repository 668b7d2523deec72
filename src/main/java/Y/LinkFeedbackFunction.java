/*
 * Wraps one no-argument action for a link control widget, chosen by kind. Kind 1 asks the widget
 * to clear a weak reference it holds. Kind 0 builds a feedback page URL from a settings value plus
 * query parameters taken from the feedback info, logs it, and hands it to the action handler
 * service with the widget's context. Other kinds return null.
 */
package Y;

import app.ui.LiveLogger;
import app.ui.MultiCoHostFeedbackInfo;
import Y.ServiceLocator;
import app.ui.StringBuilderUtils;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostFeedbackWebViewSetting;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LinkFeedbackFunction implements Function0 {
    public final int kind;
    public Object owner;
    public Object subject;

    public LinkFeedbackFunction(Object owner, Object subject, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        // Here subject must be the WeakReference to clear; no follow-up callback is passed.
        if (this.kind == 1) {
            ((LinkControlWidget) this.owner).clearReference((WeakReference) this.subject, (Function0) null);
            return Unit.INSTANCE;
        }
        if (this.kind != 0) {
            return null;
        }
        LinkControlWidget linkControlWidget = (LinkControlWidget) this.owner;
        MultiCoHostFeedbackInfo multiCoHostFeedbackInfo = (MultiCoHostFeedbackInfo) this.subject;
        // When the widget does not allow feedback nothing is opened, yet Unit is still returned.
        if (linkControlWidget.canOpenFeedback) {
            // Each parameter starts with "&" and is appended directly after the setting value with
            // no separator added, so the base value decides where the query string begins. Each
            // field goes in as its plain string form.
            StringBuilder sb = new StringBuilder();
            sb.append("&channel_id=");
            sb.append(multiCoHostFeedbackInfo.channelId);
            sb.append("&show_reason=");
            sb.append(multiCoHostFeedbackInfo.showReason);
            sb.append("&feedback_content_type=");
            sb.append(multiCoHostFeedbackInfo.feedbackContentType);
            sb.append("&group_channel_id=");
            sb.append(multiCoHostFeedbackInfo.groupChannelId);
            sb.append("&linkmic_id=");
            sb.append(multiCoHostFeedbackInfo.linkmicId);
            String url = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(LiveCohostFeedbackWebViewSetting.INSTANCE.getValue()).append(sb));
            // The full URL is logged before dispatch, so the exact link that was opened can be
            // seen in the logs.
            LiveLogger.i(linkControlWidget.lookupString(2976), StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("open feedback dialog url: ").append(url)));
            ServiceLocator.getService(IActionHandlerService.class).handle(linkControlWidget.context, url);
        }
        return Unit.INSTANCE;
    }
}
