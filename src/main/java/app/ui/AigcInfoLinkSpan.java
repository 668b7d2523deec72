package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.aigc.AigcLabelH5Url;
import com.ss.android.ugc.aweme.aigc.aiinfopanel.AIInfoPanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clickable span whose click and draw behaviour is selected by {@link #kind}:
 * <ul>
 *   <li>kind 0 — "learn more" link in the AIGC info panel; opens the configured introduce page and
 *   is drawn without underline in the theme accent colour.</li>
 *   <li>kind 1 — invokes the host's click callback, if any.</li>
 *   <li>kind 2 — same as kind 1.</li>
 * </ul>
 */
public class AigcInfoLinkSpan extends ClickableSpan {

    /** The payload this span was built with: a host fragment (kind 0) or a callback holder (kinds 1-2). */
    public Object host;

    /** Span flavour selector; see the class javadoc for its meaning. */
    public final int kind;

    /**
     * Host must be an AIInfoPanelFragment for kind 0 and an InfoBarTemplateConfig for kinds 1 and
     * 2. Each handler casts it without a check, so a mismatch throws ClassCastException on click
     * or draw.
     */
    public AigcInfoLinkSpan(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onClickOpenLearnMore(this, view);
                return;
            case 1:
                onClickCallback(this, view);
                return;
            case 2:
                onClickCallbackSecond(this, view);
                return;
            default:
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (kind) {
            case 0:
                applyLinkStyle(this, textPaint);
                return;
            case 1:
                updateDrawStateNoop1(this, textPaint);
                return;
            case 2:
                updateDrawStateNoop2(this, textPaint);
                return;
            default:
                super.updateDrawState(textPaint);
        }
    }

    /** kind 0: opens the AIGC label introduce page (settings-configured URL) with a learn-more flag. */
    public static final void onClickOpenLearnMore(AigcInfoLinkSpan span, View view) {
        AigcLabelH5Url defaultConfig = AigcLabelUrls.AIGC_LABEL_URLS;
        // The settings lookup already falls back to defaultConfig. The null check below still
        // guards against a null result.
        AigcLabelH5Url h5Config =
                (AigcLabelH5Url) SettingsManager.getInstance().getValueSafely("aigc_label_h5_url_config",
                        AigcLabelH5Url.class,
                        defaultConfig);
        String introduceUrl = (h5Config != null ? h5Config : defaultConfig).introducePageUrl;
        // Without this, StringBuilder.append would write the text "null" in front of the query.
        if (introduceUrl == null) {
            introduceUrl = "";
        }
        // The flags are joined with "?", so the configured URL is expected to carry no query of
        // its own.
        SmartRouter.buildRoute(((AIInfoPanelFragment) span.host).getContext(), "aweme://webview")
                .withParam("url", StringBuilderPool.release(StringBuilderPool.obtain()
                        .append(introduceUrl).append("?hide_nav_bar=1&enter_from=learn_more")))
                .withParam("use_spark", true)
                .open();
        // Reported after the route opens. When the panel has no state, null params are reported.
        AigcEventTracker.report(((AIInfoPanelFragment) span.host).panelState != null
                ? ((AIInfoPanelFragment) span.host).panelState.eventParams
                : null, 0);
    }

    /** kind 1: invokes the host's callback, if set. */
    public static final void onClickCallback(AigcInfoLinkSpan span, View view) {
        Function0<Unit> applyContainerBottomMargin = ((InfoBarTemplateConfig) span.host).applyContainerBottomMargin;
        if (applyContainerBottomMargin != null) {
            applyContainerBottomMargin.invoke();
        }
    }

    /** kind 2: same as kind 1. */
    public static final void onClickCallbackSecond(AigcInfoLinkSpan span, View view) {
        Function0<Unit> applyContainerBottomMargin = ((InfoBarTemplateConfig) span.host).applyContainerBottomMargin;
        if (applyContainerBottomMargin != null) {
            applyContainerBottomMargin.invoke();
        }
    }

    /** kind 0: default link styling without underline, coloured with the theme accent when available. */
    public static final void applyLinkStyle(AigcInfoLinkSpan span, TextPaint textPaint) {
        // Super runs first so the default link colour is set, and the lines below override it.
        // Reversing the order would undo the overrides.
        span.superUpdateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        // A detached fragment has no context. In that case the default link colour from super
        // stays.
        if (((AIInfoPanelFragment) span.host).getContext() != null) {
            Context linkContext = ((AIInfoPanelFragment) span.host).getContext();
            if (linkContext != null) {
                Integer accentColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, linkContext);
                if (accentColor != null) {
                    textPaint.setColor(accentColor.intValue());
                }
            }
        }
    }

    /**
     * Super is not called here, so kinds 1 and 2 get neither link colour nor underline.
     */
    public static final void updateDrawStateNoop1(AigcInfoLinkSpan span, TextPaint textPaint) {
    }

    public static final void updateDrawStateNoop2(AigcInfoLinkSpan span, TextPaint textPaint) {
    }

    /**
     * Static handlers cannot call super themselves, so this helper does it for them.
     */
    private void superUpdateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
    }
}
