/*
 * Clickable text span owned by a SubUpdowngradePackageFragment. On tap it picks a region code,
 * looks up the matching package terms schema, and opens it as a bottom web page in the fragment's
 * context.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubPackageTermsSchemaSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubUsRegionSetting;

public final class FragmentTermsSpan extends ClickableSpan {
    public final SubUpdowngradePackageFragment fragment;

    public FragmentTermsSpan(SubUpdowngradePackageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        String region;
        SubUsRegionSetting usRegion = SubUsRegionSetting.INSTANCE;
        // Region priority is US, then EU, then "row" for everything else.
        if (usRegion.isUsRegion()) {
            region = "us-ttp";
        } else {
            SubEuRegionSetting euRegion = SubEuRegionSetting.INSTANCE;
            region = euRegion.isEuRegion() ? "eu-ttp" : "row";
        }
        SubPackageTermsSchemaSetting termsSetting = SubPackageTermsSchemaSetting.INSTANCE;
        String schema = termsSetting.getSchema(region);
        // The context is fetched from the fragment when the span is clicked, not at construction,
        // so it reflects the fragment's state at that moment.
        Context context = this.fragment.getContext();
        SubscribeTextHelper.openBottomWebPage(context, schema, false, -1);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Suppresses the underline only; with no super call, the link color is not applied.
        ds.setUnderlineText(false);
    }
}
