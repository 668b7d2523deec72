/*
 * Countdown sticker holder whose icon and title stroke follow the level: bindLevel shows the icon,
 * picks a drawable by level band and sets the title stroke color through ProgressLevelResources.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressBadgeHolder extends CountdownStickerHolder {
    public ProgressBadgeHolder(View view, boolean enabled) {
        // Passes true as the third constructor flag, where the other holders here pass false.
        super(view, enabled, true);
    }

    @Override
    public final void bindLevel(Integer level) {
        ViewUtils5.changeVisibility(0, this.iconView);
        int iconRes;
        // Null is checked first because switching on a null Integer throws; only exact band values
        // match, so 150 falls to eki.
        if (level != null) {
            switch (level) {
                case 100:
                case 200:
                case 300:
                case 400:
                case 500:
                    iconRes = R.drawable.ekr;
                    break;
                case 600:
                case 700:
                case 800:
                case 900:
                case 1000:
                    iconRes = R.drawable.eko;
                    break;
                case 1100:
                case 1200:
                case 1300:
                case 1400:
                case 1500:
                    iconRes = R.drawable.ekl;
                    break;
                default:
                    iconRes = R.drawable.eki;
                    break;
            }
        } else {
            iconRes = R.drawable.eki;
        }
        this.iconView.setImageResource(iconRes);
        // A null level is mapped to 0, which gets the default stroke color.
        this.titleView.setStrokeColor(ProgressLevelResources.getStrokeColor(level != null ? level.intValue() : 0));
    }
}
