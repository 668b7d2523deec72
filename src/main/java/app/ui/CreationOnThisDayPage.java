/*
 * Scene used for the placeholder card in ForwardMediaPagerAdapter's extra slot; it inflates layout
 * ep9 into the container without attaching it and returns it as a ViewGroup.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class CreationOnThisDayPage extends AbstractCardScene {
    @Override
    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (ViewGroup) ViewUtils.inflate(layoutInflater, R.layout.ep9, viewGroup, false);
    }
}
