/*
 * Clickable text span whose click and drawing behavior is fixed by the integer kind given at
 * construction. onClick and updateDrawState switch on kind and forward to static handlers that
 * read the untyped host and payload fields, so what is stored there must match the kind. Kinds 0
 * and 1 resolve the business dependency service and open the LinkText link through bulletStart,
 * kind 2 launches a learn-more task, and other values draw with ClickableSpan's default style.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.policy.UserTrustCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public class ActionLinkSpan extends ClickableSpan {
    /**
     * Read on every click and redraw: 0 and 1 open a link without underline, 2 runs the learn-more
     * task with a themed color.
     */
    public final int kind;

    /**
     * For kinds 0 and 1, host must be a UIAssem and payload a Map.Entry whose value is a LinkText;
     * for kind 2, host must be a Context and payload a CoroutineContextHolder, or the handlers'
     * casts throw ClassCastException.
     */
    public Object host;
    public Object payload;

    public ActionLinkSpan(Object host, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    public static final void onClickOpenLinkA(ActionLinkSpan this$0, View view) {
        Context ctx = ((UIAssem) this$0.host).getContext_2();
        // Without a context the click is dropped; nothing is resolved or opened.
        if (ctx == null) return;

        Map.Entry entry = (Map.Entry) this$0.payload;
        IECommerceHostService hostService;
        // The service comes either from the plugin factory, timed and reported, or from the
        // service loader; both paths call ensureInit first.
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManager.INSTANCE.ensureInit();
            long start = SystemClock.elapsedRealtime();
            hostService = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false);
            // Reports the start time, the interface name, the implementing class name or null, and
            // whether an instance was produced.
            ServiceCreateMonitor.report(start, 1, IBusinessDependencyService.class.getName(),
                    hostService != null ? hostService.getClass().getName() : null, hostService != null);
        } else {
            ServiceManager.INSTANCE.ensureInit();
            hostService = ServiceManager.loader.getService(IBusinessDependencyService.class);
        }
        IBusinessDependencyService service = (IBusinessDependencyService) hostService;

        LinkText linkText = (LinkText) entry.getValue();
        String link = linkText.getLink();
        // A missing link becomes an empty string, so forUrl never receives null.
        if (link == null) link = "";

        Boolean thirdPartyLink = linkText.isThirdPartyLink();
        // A null third-party flag is treated as false when building the params.
        boolean isThirdParty = thirdPartyLink != null ? thirdPartyLink.booleanValue() : false;
        UserTrustCell.paramsBuilder.getClass();
        // The schema URL built from the link and its params is passed as a string; the last two
        // arguments are null.
        service.bulletStart(ctx,
                SchemaRouter.forUrl(link, WebViewParamsBuilder.buildParams(isThirdParty)).build()
                        .toString(),
                null, null);
    }

    /**
     * Same steps as onClickOpenLinkA: ignore a missing context, resolve the service, default a
     * null link to "" and a null flag to false, then open through bulletStart.
     */
    public static final void onClickOpenLinkB(ActionLinkSpan this$0, View view) {
        Context ctx = ((UIAssem) this$0.host).getContext_2();
        if (ctx == null) return;

        Map.Entry entry = (Map.Entry) this$0.payload;
        IECommerceHostService hostService;
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManager.INSTANCE.ensureInit();
            long start = SystemClock.elapsedRealtime();
            hostService = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false);
            ServiceCreateMonitor.report(start, 1, IBusinessDependencyService.class.getName(),
                    hostService != null ? hostService.getClass().getName() : null, hostService != null);
        } else {
            ServiceManager.INSTANCE.ensureInit();
            hostService = ServiceManager.loader.getService(IBusinessDependencyService.class);
        }
        IBusinessDependencyService service = (IBusinessDependencyService) hostService;

        LinkText linkText = (LinkText) entry.getValue();
        String link = linkText.getLink();
        if (link == null) link = "";

        Boolean thirdPartyLink = linkText.isThirdPartyLink();
        boolean isThirdParty = thirdPartyLink != null ? thirdPartyLink.booleanValue() : false;
        UserTrustCell.paramsBuilder.getClass();
        service.bulletStart(ctx,
                SchemaRouter.forUrl(link, WebViewParamsBuilder.buildParams(isThirdParty)).build().toString(), null, null);
    }

    public static final void onClickLearnMore(ActionLinkSpan this$0, View view) {
        Context ctx = (Context) this$0.host;
        CoroutineContextHolder holder = (CoroutineContextHolder) this$0.payload;
        // The task gets the host as its context and runs through the holder stored in payload.
        CoroutineLauncher.launch(holder, null, null, new OpenLearnMoreTask(ctx, null), 3);
    }

    public static final void updateDrawStateNoUnderlineA(ActionLinkSpan this$0, TextPaint paint) {
        // Not calling super skips ClickableSpan's link color, so the text keeps the paint's
        // current color and only loses its underline.
        paint.setUnderlineText(false);
    }

    public static final void updateDrawStateNoUnderlineB(ActionLinkSpan this$0, TextPaint paint) {
        paint.setUnderlineText(false);
    }

    public static final void updateDrawStateThemed(ActionLinkSpan this$0, TextPaint paint) {
        Context ctx = (Context) this$0.host;
        Integer colorRes = ThemeAttrResolver.resolve(R.attr.a0x, ctx);
        // An unresolved attribute yields color 0, which as an ARGB value is fully transparent.
        int color = colorRes != null ? colorRes : 0;
        paint.setColor(color);
        paint.setUnderlineText(false);
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0:
                onClickOpenLinkA(this, widget);
                break;
            case 1:
                onClickOpenLinkB(this, widget);
                break;
            case 2:
                onClickLearnMore(this, widget);
                break;
            default:
                super.onClick(widget);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 0:
                updateDrawStateNoUnderlineA(this, paint);
                break;
            case 1:
                updateDrawStateNoUnderlineB(this, paint);
                break;
            case 2:
                updateDrawStateThemed(this, paint);
                break;
            default:
                super.updateDrawState(paint);
                break;
        }
    }
}
