/*
 * Makes a span of text clickable, with click and draw behavior picked by a kind fixed at
 * construction and the two Object fields read differently per kind. Kinds 0 and 4 pass the view
 * plus the url and extra info of an icon holder to a three-argument callback, and draw without
 * underline or strikethrough. Kinds 1 and 2 look up a privacy TOS or privacy URL from the
 * controller's view model, kind 3 uses a fixed privacy policy URL, and all three open it through
 * MinisStatusController and draw in a theme color without underline. Unknown kinds do nothing on
 * click and draw as a default ClickableSpan.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public class LinkSpan5 extends ClickableSpan {
    /**
     * Picks the branch in onClick and updateDrawState; values outside 0 to 4 get no click action.
     */
    public final int kind;
    /**
     * A ThreeArgCallback for kinds 0 and 4 and a MinisStatusController for kinds 1 to 3.
     */
    public Object target;
    /**
     * An IconSpanHolder for kind 0, a TuxIconHolder for kind 4 and a Context for kinds 1 to 3,
     * where it only serves to resolve the link color.
     */
    public Object extra;

    public LinkSpan5(Object target, Object extra, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                onClickCallbackIcon(this, view);
                return;
            case 1:
                onClickPrivacyTos(this, view);
                return;
            case 2:
                onClickPrivacy(this, view);
                return;
            case 3:
                onClickDefaultPrivacy(this, view);
                return;
            case 4:
                onClickCallbackTux(this, view);
                return;
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 0:
                updateDrawStatePlain(this, paint);
                return;
            case 1:
                updateDrawStateThemed(this, paint);
                return;
            case 2:
                updateDrawStateThemedPrivacy(this, paint);
                return;
            case 3:
                updateDrawStateThemedDefault(this, paint);
                return;
            case 4:
                updateDrawStatePlainAlt(this, paint);
                return;
        }
        super.updateDrawState(paint);
    }

    public static final void onClickCallbackIcon(LinkSpan5 span, View view) {
        ThreeArgCallback callback = (ThreeArgCallback) span.target;
        IconSpanHolder icon = (IconSpanHolder) span.extra;
        // url and extraInfo are read from the holder at click time, not when the span is built.
        String url = icon.url;
        ECRichTextExtraInfo extraInfo = icon.extraInfo;
        callback.invoke(view, url, extraInfo);
    }

    public static final void onClickPrivacyTos(LinkSpan5 span, View view) {
        MinisStatusController controller = (MinisStatusController) span.target;
        // Any null along the view model, live data value and response data chain leaves url null,
        // which is still logged but opens nothing.
        String url = null;
        MinisViewModel viewModel = controller.viewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.metaLiveData;
            if (liveData != null) {
                // Reads the value currently held by the LiveData without observing it, so a
                // response that has not arrived yet yields no URL.
                NetworkResponse resp = (NetworkResponse) liveData.getValue();
                if (resp != null) {
                    MinisMetaResp data = (MinisMetaResp) resp.data;
                    if (data != null) {
                        url = data.privacyTosUrl;
                    }
                }
            }
        }
        StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                        .append("getSpannableStringBuilderGame, privacyTosUrl:")
                        .append(url)
        );
        if (url != null) {
            // The page opens from the controller's activity rather than from the clicked view's
            // context.
            MinisStatusController.openPrivacyUrl(((MinisStatusController) span.target).activity, url);
        }
    }

    public static final void onClickPrivacy(LinkSpan5 span, View view) {
        MinisStatusController controller = (MinisStatusController) span.target;
        // Same lookup as the TOS link but reading privacyUrl, with the same null handling and log
        // label.
        String url = null;
        MinisViewModel viewModel = controller.viewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.metaLiveData;
            if (liveData != null) {
                NetworkResponse resp = (NetworkResponse) liveData.getValue();
                if (resp != null) {
                    MinisMetaResp data = (MinisMetaResp) resp.data;
                    if (data != null) {
                        url = data.privacyUrl;
                    }
                }
            }
        }
        StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                        .append("getSpannableStringBuilderGame, privacyTosUrl:")
                        .append(url)
        );
        if (url != null) {
            MinisStatusController.openPrivacyUrl(((MinisStatusController) span.target).activity, url);
        }
    }

    public static final void onClickDefaultPrivacy(LinkSpan5 span, View view) {
        // No lookup and no null check: this fixed policy URL is always logged and opened.
        String url = "https://www.video-app.example/legal/privacy-policy";
        StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                        .append("getSpannableStringBuilderGame, privacyTosUrl:")
                        .append(url)
        );
        MinisStatusController.openPrivacyUrl(((MinisStatusController) span.target).activity, url);
    }

    public static final void onClickCallbackTux(LinkSpan5 span, View view) {
        ThreeArgCallback callback = (ThreeArgCallback) span.target;
        // Mirrors kind 0, but the url and extra info come from a TuxIconHolder.
        TuxIconHolder tux = (TuxIconHolder) span.extra;
        String url = tux.url;
        ECRichTextExtraInfo extraInfo = tux.extraInfo;
        callback.invoke(view, url, extraInfo);
    }

    public static final void updateDrawStatePlain(LinkSpan5 span, TextPaint paint) {
        // Both decorations are cleared so the link looks like plain text while keeping the paint's
        // incoming color.
        paint.setUnderlineText(false);
        paint.setStrikeThruText(false);
    }

    public static final void updateDrawStateThemed(LinkSpan5 span, TextPaint paint) {
        paint.setUnderlineText(false);
        // The color is applied only when the attribute resolves to non-null; otherwise the text
        // keeps the paint's incoming color, with the underline still removed.
        Integer color = ThemeAttrResolver2.resolveAttr2(R.attr.a0t, (Context) span.extra);
        if (color != null) {
            paint.setColor(color.intValue());
        }
    }

    public static final void updateDrawStateThemedPrivacy(LinkSpan5 span, TextPaint paint) {
        paint.setUnderlineText(false);
        // Identical to the kind 1 styling, so TOS and privacy links share one look.
        Integer color = ThemeAttrResolver2.resolveAttr2(R.attr.a0t, (Context) span.extra);
        if (color != null) {
            paint.setColor(color.intValue());
        }
    }

    public static final void updateDrawStateThemedDefault(LinkSpan5 span, TextPaint paint) {
        paint.setUnderlineText(false);
        // Same attribute and fallback as the other privacy links.
        Integer color = ThemeAttrResolver2.resolveAttr2(R.attr.a0t, (Context) span.extra);
        if (color != null) {
            paint.setColor(color.intValue());
        }
    }

    public static final void updateDrawStatePlainAlt(LinkSpan5 span, TextPaint paint) {
        paint.setUnderlineText(false);
        paint.setStrikeThruText(false);
    }
}
