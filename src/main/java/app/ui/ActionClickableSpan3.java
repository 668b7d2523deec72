/*
 * Provides one ClickableSpan type whose styling and click behavior are both chosen by the integer
 * kind, with target holding the object that kind needs. updateDrawState and onClick each switch on
 * kind and hand off to a static helper that casts target to the matching type, so kind and target
 * must be paired to match or the cast throws. Kinds outside 0 to 6 fall back to plain
 * ClickableSpan behavior. Four of the seven style helpers first apply the default link style, then
 * set a theme color and remove the underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.BottomMusicShootCommentAssem;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public class ActionClickableSpan3 extends ClickableSpan {
    /**
     * Picks the style and click pair. Only 0 to 6 are handled, and any other value gets the
     * ClickableSpan defaults for both.
     */
    public final int kind;
    /**
     * Cast per kind: 0 Function0, 1 BottomMusicShootCommentAssem, 2 DateLocationOptionComponent, 3
     * IdentifySimilarProductsComponent, 4 PostBanFloatPanel, 5 HostActivity, 6 Context.
     */
    public Object target;

    public ActionClickableSpan3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 style: default link drawing first, then the theme color for the a12 attribute, with
     * the underline turned off.
     */
    public static final void applyLinkColor(ActionClickableSpan3 span, TextPaint paint) {
        span.superUpdateDrawState(paint);
        paint.setColor(ViewUtils9.getThemeColor(R.attr.a12));
        paint.setUnderlineText(false);
    }

    /**
     * Kinds 1, 4 and 6 skip the default link styling entirely, so the paint keeps whatever color
     * it already has and only the underline is removed.
     */
    public static final void hideUnderline(ActionClickableSpan3 span, TextPaint paint) {
        paint.setUnderlineText(false);
    }

    /**
     * Kind 2 style resolves a0r against the component's fragment activity. If that yields null,
     * the link color from the super call stays, and the underline is removed either way.
     */
    public static final void applyThemeColorFromFragment(ActionClickableSpan3 span, TextPaint paint) {
        span.superUpdateDrawState(paint);
        Integer integer = ThemeAttrResolver2.resolveColor(R.attr.a0r, ((DateLocationOptionComponent) span.target).getFragmentActivity25());
        if (integer != null) {
            paint.setColor(integer.intValue());
        }
        paint.setUnderlineText(false);
    }

    /**
     * Kind 2 click opens the component's routeData URL with use_spark set to true, using the
     * component's fragment activity as the launching context.
     */
    public static final void openSparkRoute(ActionClickableSpan3 span, View view) {
        SmartRoute route = SmartRouter.buildRoute(((DateLocationOptionComponent) span.target).getFragmentActivity25(), ((DateLocationOptionComponent) span.target).routeData.url);
        route.withParam("use_spark", true);
        route.open();
    }

    /**
     * Kind 3 style works like kind 2 but resolves the color against the component's own context.
     */
    public static final void applyThemeColorFromContext(ActionClickableSpan3 span, TextPaint paint) {
        span.superUpdateDrawState(paint);
        Integer integer = ThemeAttrResolver2.resolveColor(R.attr.a0r, ((IdentifySimilarProductsComponent) span.target).getContext());
        if (integer != null) {
            paint.setColor(integer.intValue());
        }
        paint.setUnderlineText(false);
    }

    /**
     * Kind 3 click. The URL comes from the settings key when possible. A throw from settings
     * access, or a null result, keeps the built-in default. The route opens with the clicked
     * view's context, and the action is then tracked as learn_more.
     */
    public static final void openLearnMoreUrl(ActionClickableSpan3 span, View view) {
        String pathname = "aweme://webview?url=https%3A%2F%2Fstatic.example%2Fobj%2Fmis-draft-sg%2Fglobal_e_commerce_eu%2F7ac88f39-e476-451b-a137-826328bac155_en.html&use_spark=1&container_bg_color=ffffff&loading_bg_color=ffffff";
        try {
            SettingsManager.getInstance().getClass();
            String str = SettingsManager.getString("identify_similar_products_learn_more_url",
                    "aweme://webview?url=https%3A%2F%2Fstatic.example%2Fobj%2Fmis-draft-sg%2Fglobal_e_commerce_eu%2F7ac88f39-e476-451b-a137-826328bac155_en.html&use_spark=1&container_bg_color=ffffff&loading_bg_color=ffffff");
            if (str != null) {
                pathname = str;
            }
        } catch (Throwable th) {
        }
        SmartRouter.buildRoute(view.getContext(), pathname).open();
        ((IdentifySimilarProductsComponent) span.target).trackAction("learn_more");
    }

    /**
     * Kind 5 style: the target activity itself is the context used to resolve a0r.
     */
    public static final void applyThemeColorFromActivity(ActionClickableSpan3 span, TextPaint paint) {
        span.superUpdateDrawState(paint);
        Integer integer = ThemeAttrResolver2.resolveColor(R.attr.a0r, (HostActivity) span.target);
        if (integer != null) {
            paint.setColor(integer.intValue());
        }
        paint.setUnderlineText(false);
    }

    public static final void hideUnderlineOnly(ActionClickableSpan3 span, TextPaint paint) {
        paint.setUnderlineText(false);
    }

    public static final void hideUnderlineSimple(ActionClickableSpan3 span, TextPaint paint) {
        paint.setUnderlineText(false);
    }

    /**
     * Kind 1 click does nothing when the assem has no context.
     */
    public static final void openAgsStatusFromAssem(ActionClickableSpan3 span, View view) {
        Context context = ((BottomMusicShootCommentAssem) span.target).getContext_2();
        if (context != null) {
            ComplianceServiceProvider.getBanAppealService().jumpToAgsStatusPage(context, "float_comment");
        }
    }

    /**
     * Kind 6 click: target itself is the Context, and the entry source is float_comment, the same
     * as kind 1.
     */
    public static final void openAgsStatusFromContext(ActionClickableSpan3 span, View view) {
        ComplianceServiceProvider.getBanAppealService().jumpToAgsStatusPage((Context) span.target, "float_comment");
    }

    /**
     * Kind 4 click opens the status page with source float_post, then dismisses the panel.
     */
    public static final void openPostAgsStatus(ActionClickableSpan3 span, View view) {
        ComplianceServiceProvider.getBanAppealService().jumpToAgsStatusPage(((PostBanFloatPanel) span.target).context, "float_post");
        ((PostBanFloatPanel) span.target).floatPanel.dismiss(false, false);
    }

    /**
     * Kind 5 click shows the learn-more content through the activity's fragment manager, then logs
     * content_check_learn_more_click with an empty parameter map.
     */
    public static final void openContentCheckLearnMore(ActionClickableSpan3 span, View view) {
        HostActivity activity = (HostActivity) span.target;
        ContentCheckHelper.showLearnMore(activity, true, activity.getSupportFragmentManager());
        ContentCheckEventHelper.INSTANCE.getClass();
        EventTracker43.trackEventAll("content_check_learn_more_click", new LinkedHashMap());
    }

    /**
     * Kind 0 click: a null target makes the click do nothing.
     */
    public static final void invokeCallback(ActionClickableSpan3 span, View view) {
        Function0 callback = (Function0) span.target;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Each case returns at once, so exactly one style helper runs per draw.
        switch (kind) {
            case 0:
                applyLinkColor(this, ds);
                return;
            case 1:
                hideUnderline(this, ds);
                return;
            case 2:
                applyThemeColorFromFragment(this, ds);
                return;
            case 3:
                applyThemeColorFromContext(this, ds);
                return;
            case 4:
                hideUnderlineOnly(this, ds);
                return;
            case 5:
                applyThemeColorFromActivity(this, ds);
                return;
            case 6:
                hideUnderlineSimple(this, ds);
                return;
            default:
                super.updateDrawState(ds);
                return;
        }
    }

    /**
     * Exposes super.updateDrawState to the static helpers, which cannot call super themselves.
     */
    private void superUpdateDrawState(TextPaint p0) {
        super.updateDrawState(p0);
    }

    @Override
    public final void onClick(View widget) {
        // Switches on the same kind as updateDrawState, so a span's look and its action always
        // come from one pairing.
        switch (kind) {
            case 0:
                invokeCallback(this, widget);
                return;
            case 1:
                openAgsStatusFromAssem(this, widget);
                return;
            case 2:
                openSparkRoute(this, widget);
                return;
            case 3:
                openLearnMoreUrl(this, widget);
                return;
            case 4:
                openPostAgsStatus(this, widget);
                return;
            case 5:
                openContentCheckLearnMore(this, widget);
                return;
            case 6:
                openAgsStatusFromContext(this, widget);
                return;
            default:
                super.onClick(widget);
                return;
        }
    }
}
