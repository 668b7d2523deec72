/*
 * Runs when the link-share sheet entry is tapped. It logs a link_share_confirm event with
 * enter_from, group_id, channel, is_photo, music_id, the sticker title and confirm_choice "open",
 * then opens the sticker's URL. If the title is on the allowed list, the URL is opened as a
 * browsable VIEW intent, and a successful start ends the call. Otherwise, or if starting the
 * activity throws, the URL goes to a SecurityLinkGuard instead.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkStickerStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkShareConfirmAction extends BaseLambda implements Function1 {
     public final Aweme aweme;

     public final Context context;

     public final int isPhoto;

     public final AttributionLinkStickerStruct struct;

     public final ShareParams params;

     public final String channel;

/**
 * Parameters come in a different order from the fields: i is the is_photo flag and str is the
 * channel.
 */
public LinkShareConfirmAction(int i, Context context, AttributionLinkStickerStruct attributionLinkStickerStruct, Aweme aweme, ShareParams shareParams, String str) {
    super(1);
    this.params = shareParams;
    this.channel = str;
    this.isPhoto = i;
    this.aweme = aweme;
    this.struct = attributionLinkStickerStruct;
    this.context = context;
}

@Override
public final Object invoke(Object obj) {
    String enterFrom;
    String groupId;
    EnterFromInfo enterFromInfo;
    EnterFromInfo enterFromInfo2;
    ParamsBuilder paramsBuilder = new ParamsBuilder();
    ShareParams shareParams = this.params;
    String str = null;
    if (shareParams == null || (enterFromInfo = shareParams.enterFromInfo) == null) {
        enterFrom = null;
    } else {
        enterFrom = enterFromInfo.enterFrom;
    }
    paramsBuilder.putSanitized("enter_from", enterFrom);
    ShareParams shareParams2 = this.params;
    if (shareParams2 == null || (enterFromInfo2 = shareParams2.enterFromInfo) == null) {
        groupId = null;
    } else {
        groupId = enterFromInfo2.groupId;
    }
    paramsBuilder.putSanitized("group_id", groupId);
    paramsBuilder.putSanitized("channel", this.channel);
    paramsBuilder.putInt(this.isPhoto, "is_photo");
    Music music = this.aweme.getMusic();
    if (music != null) {
        str = music.getIdStr();
    }
    paramsBuilder.putSanitized("music_id", str);
    paramsBuilder.putSanitized("shared_dsp", this.struct.getTitle());
    paramsBuilder.putSanitized("confirm_choice", "open");
    EventReporter.report("link_share_confirm", paramsBuilder.params);
    // The allowed check compares the sticker title, not the URL, against the settings list.
    boolean z = CollectionsExt.contains((Iterable) DspLinkSettings.allowedTitles.getValue(), this.struct.getTitle());
    String str1 = "";
    if (z) {
        String url = this.struct.getUrl();
        // A null URL becomes the empty string, both here and again for the guard below.
        if (url == null) {
            url = str1;
        }
        Intent intent = new Intent("android.intent.action.VIEW", UriProtector.parse(url));
        intent.addCategory("android.intent.category.BROWSABLE");
        SandboxHelper.getSandboxService().appendDataFlowId(intent, 1207969303);
        Context context2 = this.context;
        Object result;
        try {
            // The monitor dispatch and the start hook run before the activity is started. An
            // exception from any of the three calls lands in the catch and makes the result a
            // failure.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context2, intent, "Context_startActivity_1");
            ActivityStartHooks.beforeStart(intent, context2);
            ActivityStarter.startActivity(context2, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9bMiocYG7Te0q2o5SPnNF7pGS6PI4dY8wQgF2MrBU/qZpSZDA==", null));
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        if (ResultCompat.isSuccess_impl(result)) {
            return Unit.INSTANCE;
        }
    }
    // Opening the link directly was not allowed or failed, so hand it to the guarded handler.
    int i = 402685956;
    SecurityLinkGuard securityLinkGuard = new SecurityLinkGuard(new ThirdPartyBizCert(i));
    Context context3 = this.context;
    String url2 = this.struct.getUrl();
    if (url2 == null) {
        url2 = str1;
    }
    // The guard is built with a business certificate and receives the context, the URL and an
    // OpenCallback, with null as the last argument.
    securityLinkGuard.bindSecurityService(context3, url2, new OpenCallback(), null);
    return Unit.INSTANCE;
}
}
