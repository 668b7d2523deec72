/*
 * Interface to the multi-guest effect switch: enabling, resetting and hiding it, and reaching its
 * level bar, icon, title and fragment. AdjustPercentBarListener passes getParams into its adjust
 * report.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestEffectSwitchFragment;

import java.util.Map;

public interface MultiGuestEffectSwitcher {

    void setEnabled(boolean enabled);

    void reset();

    void hide();

    LevelAdjustBar getLevelBar();

    ImageView getIcon();

    Map<String, String> getParams();

    ScalableTextView2 getTitleView();

    MultiGuestEffectSwitchFragment getSwitchFragment();
}
