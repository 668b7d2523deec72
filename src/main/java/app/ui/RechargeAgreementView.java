/*
 * Builds the recharge agreement block inside a parent view group: it inflates a layout attached to
 * the parent, fills one text view with a formatted warning whose embedded title links to the
 * global agreement URL, and, when the agreement setting enables regional laws, binds two more text
 * views to the first two entries of the regional agreement list. The agreement setting is read
 * twice, each time falling back to its default when unset.
 */
package app.ui;

import Y.ACListenerS84S1100000_30;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.linkmic.LiveRoomRechargeAgreementConfigSetting;
import com.bytedance.android.livesdkapi.model.LiveRechargeAgreementConfig;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.text.a0;

/**
 * Inflates the recharge agreement text with its link and, when enabled,
 * the two regional law entries.
 */
public final class RechargeAgreementView {
    public final Context context;
    public final ViewGroup container;
    public final View root;

    public RechargeAgreementView(Context ctx, ViewGroup parent) {
        context = ctx;
        container = parent;
        LiveRoomRechargeAgreementConfigSetting settingInstance = LiveRoomRechargeAgreementConfigSetting.INSTANCE;
        LiveRechargeAgreementConfig config = settingInstance.getValue();
        // An unset setting value falls back to the setting's default.
        if (config == null) {
            config = settingInstance.getDEFAULT();
        }
        LiveRechargeAgreementConfig resolvedConfig = config;

        // The final true attaches the inflated layout to parent.
        root = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(ctx), R.layout.gc7,
                parent, true);
        View rootView = root;
        TextView agreementText = (TextView) rootView.findViewById(R.id.ygi);

        String rechargeIntroUrl = resolvedConfig.agreementForGlobal;
        String agreementWarningTemplate = DisplayUtils3.getStringResource(R.string.opf);
        String agreementTitle = DisplayUtils3.getStringResource(R.string.ol4);
        // The template receives the title as its single format argument, so the title appears
        // inside the displayed text.
        String fullAgreementText = ViewUtils5.formatString(agreementWarningTemplate,
                Arrays.copyOf(new Object[]{agreementTitle}, 1));
        SpannableString fullText = new SpannableString(fullAgreementText);
        try {
            ActionHandlerSpan clickableSpan = new ActionHandlerSpan(
                    rechargeIntroUrl, ctx);
            try {
                // The span starts at the position a0.LJJIL returns for the title and ends one
                // title length later; flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. Any failure here is
                // swallowed, leaving the text without a link.
                fullText.setSpan(clickableSpan,
                        a0.LJJIL(fullAgreementText, agreementTitle, 0, false, 6),
                        a0.LJJIL(fullAgreementText, agreementTitle, 0, false, 6) + agreementTitle.length(), 17);
            } catch (Throwable ignored) {
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        TextView tv = agreementText;
        // A missing text view skips all text setup.
        if (tv != null) {
            tv.setText(fullText);
            // Highlight color comes from a theme attribute; LinkMovementMethod lets the clickable
            // span receive taps.
            tv.setHighlightColor(ThemeAttributeResolver.resolveThemeColor(
                    R.attr.eq4, context));
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        LiveRoomRechargeAgreementConfigSetting settingInstance2 = LiveRoomRechargeAgreementConfigSetting.INSTANCE;
        LiveRechargeAgreementConfig agreementConfig = settingInstance2.getValue();
        if (agreementConfig == null) {
            agreementConfig = settingInstance2.getDEFAULT();
        }
        LiveRechargeAgreementConfig finalAgreementConfig = agreementConfig;
        // Regional laws appear only when the flag is set; the law URLs at entries 0 and 1 are read
        // even when the matching text view is missing.
        if (finalAgreementConfig.isShowRechargeLawInRegion) {
            String regionLawText;
            ScalableTextView2 regionLawText2 = (ScalableTextView2) rootView.findViewById(R.id.yu9);
            ScalableTextView2 regionLawText3 = (ScalableTextView2) rootView.findViewById(R.id.zgt);
            regionLawText = ListProtector.get(finalAgreementConfig.agreementsForRegion, 0).lawUrl;
            ScalableTextView2 stv = regionLawText2;
            if (stv != null) {
                stv.setText(ListProtector.get(finalAgreementConfig.agreementsForRegion, 0).lawName);
                // Each listener receives this view, the law URL and its own integer, 6 for the
                // first entry and 7 for the second.
                ViewUtils5.setClickListener(stv, new ACListenerS84S1100000_30(this, regionLawText, 6));
            }
            String regionLawText4 = ListProtector.get(finalAgreementConfig.agreementsForRegion, 1).lawUrl;
            ScalableTextView2 stv2 = regionLawText3;
            if (stv2 != null) {
                stv2.setText(ListProtector.get(finalAgreementConfig.agreementsForRegion, 1).lawName);
                ViewUtils5.setClickListener(stv2, new ACListenerS84S1100000_30(this, regionLawText4, 7));
            }
        }
    }
}
