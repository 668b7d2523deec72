/*
 * Clickable text span owned by the pgcsubscription SubUpdowngradePackageFragment. On tap it
 * resolves the region's package terms schema and opens it through
 * SubscribeTextHelper2.openBottomSheet.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubPackageTermsSchemaSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubUsRegionSetting;

public final class FragmentTermsSpanB extends ClickableSpan {
    public final SubUpdowngradePackageFragment fragment;

    public FragmentTermsSpanB(SubUpdowngradePackageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        String region;
        SubUsRegionSetting usRegion = SubUsRegionSetting.INSTANCE;
        // Region priority is US, then EU, then "row" as the fallback for any other region.
        if (usRegion.isUsRegion()) {
            region = "us-ttp";
        } else {
            SubEuRegionSetting euRegion = SubEuRegionSetting.INSTANCE;
            region = euRegion.isEuRegion() ? "eu-ttp" : "row";
        }
        SubPackageTermsSchemaSetting termsSetting = SubPackageTermsSchemaSetting.INSTANCE;
        String schema = termsSetting.getSchema(region);
        // The context is taken from the fragment at click time, so the span holds no context of
        // its own.
        Context context = this.fragment.getContext();
        SubscribeTextHelper2.openBottomSheet(context, schema, false, -1);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Suppresses the underline only; with no super call, the link color is not applied.
        ds.setUnderlineText(false);
    }
}
