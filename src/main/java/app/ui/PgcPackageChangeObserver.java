/*
 * Handles a change of the selected package's product detail. It rewrites the renewal footer label,
 * passes the template's promotion text, flag and renewal period to the view model, and logs a
 * package-switch click event. Each step allows for a null detail or template, so a null value
 * still clears the footer and still sends an event, with a null package id.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TagInfo;
import webcast.api.sub.TemplateInfo;

public final class PgcPackageChangeObserver<T> implements Observer {

    public final SubUpdowngradePackageFragment fragment;

    public PgcPackageChangeObserver(SubUpdowngradePackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        PGCSubscriptionProductDetailWithTemplateInfo pldt = (PGCSubscriptionProductDetailWithTemplateInfo) t;

        String fullPrice = PgcSubscriptionHelper.getLastPhasePriceText(pldt);
        TemplateInfo currentTemplate = pldt != null ? pldt.getTemplateInfo() : null;
        // A missing template gives 0, which leads to the empty message below.
        int renewalPeriod = currentTemplate != null ? currentTemplate.renewalPeriod : 0;
        boolean oneTime = PgcSubscriptionHelper.isOneTimeTemplate(pldt != null ? pldt.getTemplateInfo() : null);

        TextView textView = this.fragment.labelSix;
        if (textView != null) {
            String message;
            // Period 1 uses the single-argument string with only the price. A period of, say, 3
            // fills the second string with 3 and the price. 0 or a negative period clears the
            // label.
            if (renewalPeriod == 1) {
                message = DisplayUtils3.getStringFormatted(R.string.uq8, fullPrice);
            } else if (renewalPeriod > 1) {
                message = DisplayUtils3.getStringFormatted(R.string.uq9, Integer.valueOf(renewalPeriod), fullPrice);
            } else {
                message = "";
            }

            textView.setText(message);
        }

        UpDowngradePackageViewModel upDowngradePackageViewModel = this.fragment.viewModel;
        if (upDowngradePackageViewModel != null) {

            // The label ends up null when the detail, template, tag info or its term list is
            // missing. It stays empty when the list exists but is empty. Otherwise it comes from
            // the offer info if there is one, or from the list's first entry.
            String resolvedLabel = "";
            TemplateInfo templateInfo1;
            TagInfo tagInfo;
            List<String> promotionTermDesc;
            if (pldt != null
                    && (templateInfo1 = pldt.getTemplateInfo()) != null
                    && (tagInfo = templateInfo1.tagInfo) != null
                    && (promotionTermDesc = tagInfo.promotionTermDesc) != null) {
                if (promotionTermDesc.size() > 0) {
                    // The template is read again here; offer text built from the offer and the
                    // product detail takes priority over the first term description.
                    TemplateInfo templateInfo2 = pldt.getTemplateInfo();
                    OfferInfo offerInfo;
                    if (templateInfo2 != null
                            && (offerInfo = templateInfo2.offerInfo) != null) {
                        resolvedLabel = PgcOfferTextUtils.buildOfferText(offerInfo, pldt.getSubscriptionProductDetail());
                    } else {
                        resolvedLabel = ListProtector.get(promotionTermDesc, 0);
                    }
                }
            } else {
                resolvedLabel = null;
            }
            Integer renewalValue;
            // Unlike the int used for the footer, this is null rather than 0 when no template
            // exists.
            if (pldt != null && pldt.getTemplateInfo() != null) {
                renewalValue = pldt.getTemplateInfo().renewalPeriod;
            } else {
                renewalValue = null;
            }
            upDowngradePackageViewModel.updateUpDowngradeState(
                    null,
                    oneTime,
                    resolvedLabel,
                    null,
                    null,
                    renewalValue
            );
        }

        TemplateInfo templateInfo = pldt != null ? pldt.getTemplateInfo() : null;
        Map<String, String> map = this.fragment.eventParams;

        String packageId = null;
        if (pldt != null && pldt.getTemplateInfo() != null) {
            packageId = pldt.getTemplateInfo().packageId;
        }

        // The lookup runs even with a null package id, and its result is added to the event by
        // reportPackageInfoAlt.
        PackagePrivilegeSnapshot findPackageInfo = this.fragment.findPackageInfo(packageId);

        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_sub_package_switch_click");
        // Channel globals go in first, then the fragment's event parameters, then the template
        // price and package details.
        createEvent.setChannelGlobals();
        createEvent.putAllParams(map);

        PriceTierHelper.reportTemplatePriceChecked(createEvent, templateInfo);
        PriceTierHelper.reportPackageInfoAlt(createEvent, findPackageInfo);

        createEvent.send();
    }
}
