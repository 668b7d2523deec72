/*
 * A clickable text span in the location scope settings fragment. On tap it opens
 * LocationServiceNotionSheet through the fragment's manager with the tag location_service, with
 * the anchor and dim-behind flags set to true.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment;
import com.bytedance.android.livesdk.locationservice.LocationServiceNotionSheet;

public final class LocationScopeClickableSpan extends BaseClickableSpan {
    public final LiveLocationScopeSettingFragment fragment;

    @Override
    public final void onSpanClick(View view) {
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_anchor", true);
        bundle.putBoolean("show_dim_behind", true);
        SheetLauncher.show(fragmentManager, LocationServiceNotionSheet.class, "location_service", null, bundle);
    }

    @Override
    public final void onSpanReset() {
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }

    public LocationScopeClickableSpan(LiveLocationScopeSettingFragment liveLocationScopeSettingFragment) {
        this.fragment = liveLocationScopeSettingFragment;
    }
}
