/*
 * A click listener that sends every click on its view to the settings fragment's back handling,
 * whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;

public final class BackClickListener2 implements View.OnClickListener {
    public final SubOnlyLiveSettingFragment fragment;

    public BackClickListener2(SubOnlyLiveSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onBackPressed();
    }
}
