/*
 * Keeps a mix live card's status-bar flag in step with screen orientation. Landscape sets
 * isStatusBarHidden, while portrait and any other value clear it. applyTopPadding runs only when
 * the flag actually changes, so the card's padding follows the flag.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.ss.android.ugc.aweme.live.mix.MixLiveCardViewHolder;

public final class MixLiveOrientationListener implements BlockControllerContract {
    public final MixLiveCardViewHolder holder;

    public MixLiveOrientationListener(MixLiveCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE, and any other
        // value, such as undefined 0, takes the default branch and acts like portrait. Checking
        // the flag first means two landscape callbacks in a row apply padding only once.
        switch (configuration.orientation) {
            case 1: {
                MixLiveCardViewHolder cardViewHolder = holder;
                if (cardViewHolder.isStatusBarHidden) {
                    cardViewHolder.isStatusBarHidden = false;
                    cardViewHolder.applyTopPadding();
                    return;
                }
                return;
            }
            case 2: {
                MixLiveCardViewHolder cardViewHolder = holder;
                if (!cardViewHolder.isStatusBarHidden) {
                    cardViewHolder.isStatusBarHidden = true;
                    cardViewHolder.applyTopPadding();
                    return;
                }
                return;
            }
            default: {
                MixLiveCardViewHolder cardViewHolder = holder;
                if (cardViewHolder.isStatusBarHidden) {
                    cardViewHolder.isStatusBarHidden = false;
                    cardViewHolder.applyTopPadding();
                    return;
                }
                return;
            }
        }
    }
}
