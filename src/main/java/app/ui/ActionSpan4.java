/*
 * Clickable text span that, when tapped, opens a link and reports a punishment event, with kind
 * choosing how the untyped fields are read. For kind 0 the payload is a BannerInfo7, and for kind
 * 1 it is a CreateInfoPerceptionMessage. The context must be an Android Context and the channel a
 * DataChannel, so pairing a kind with other types fails with a ClassCastException on click. Both
 * known kinds draw the text without the span's default styling.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.broadcast.model.CreateInfoPerceptionMessage;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 内联处理点击事件
 */
public class ActionSpan4 extends ClickableSpan {

    /**
     * These fields are held as Object so one class can serve every kind; the click helpers cast
     * them to the types their kind expects.
     */
    public Object context;
    public Object payload;
    public Object channel;
    public final int kind;


    public ActionSpan4(Object context, Object payload, Object channel, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.channel = channel;
    }

    //标签点击事件
    public static final void onClick0(ActionSpan4 ActionSpan4, View widget) {
        Context context = ((Context) ActionSpan4.context);

        final String actionUrl = ((BannerInfo7) ActionSpan4.payload).actionUrl;
        // The link goes to the action handler service only when hasText accepts it; the punishment
        // report below runs either way.
        if (LiveUtilsKt.hasText(actionUrl)) {
            IActionHandlerService actionHandlerService = ServiceRegistry.getService(IActionHandlerService.class);
            actionHandlerService.handle(context, actionUrl);
        }

        DataChannel channel = ((DataChannel) ActionSpan4.channel);
        // A missing channel skips only the report, not the link handling above.
        if (channel != null) {
            CacheKeyBuilder4.reportPunishEvent(channel, ((BannerInfo7) ActionSpan4.payload).punishId,
                    ((BannerInfo7) ActionSpan4.payload).punishType, ((BannerInfo7) ActionSpan4.payload).punishReason,
                    ((BannerInfo7) ActionSpan4.payload).violationUid);
        }
    }

    //跳转点击事件
    public static final void onClick1(ActionSpan4 ActionSpan4, View view) {
        Context context = ((Context) ActionSpan4.context);

        final String detailUrl =
                ((CreateInfoPerceptionMessage) ActionSpan4.payload).detailUrl;
        if (LiveUtilsKt.hasText(detailUrl)) {
            IActionHandlerService actionHandlerService = ServiceRegistry.getService(IActionHandlerService.class);
            actionHandlerService.handle(context, detailUrl);
        }

        PunishEventInfo info = ((CreateInfoPerceptionMessage) ActionSpan4.payload).punishInfo;
        // Here the report depends on the message carrying punishment info rather than on the
        // channel being present.
        if (info != null) {
            CacheKeyBuilder4.reportPunishEvent((DataChannel) ActionSpan4.channel, info.punishId,
                    info.punishType, info.punishReason, info.violationUid);
        }
    }

    //不可设置下划线
    public static final void updateDrawState0(ActionSpan4 ActionSpan4, TextPaint ds) {
    }

    //不可设置下划线
    public static final void updateDrawState1(ActionSpan4 ActionSpan4, TextPaint ds) {
    }


    @Override
    public final void onClick(View widget) {
        switch (this.kind) {
            case 0:
                onClick0(this, widget);
                return;
            case 1:
                onClick1(this, widget);
                return;
            default:
                super.onClick(widget);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Leaving the paint untouched for kinds 0 and 1 drops ClickableSpan's default underline
        // and link colour; other kinds keep them.
        switch (this.kind) {
            case 0:
                updateDrawState0(this, ds);
                return;
            case 1:
                updateDrawState1(this, ds);
                return;
            default:
                super.updateDrawState(ds);
                return;
        }
    }
}
