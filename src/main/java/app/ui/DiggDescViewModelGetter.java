/*
 * Gives a VideoDiggAssem the DescBottomViewModel held by its host activity through
 * ViewModelProviders, so it shares that instance with other callers on the same activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel;
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

import kotlin.jvm.functions.Function0;

public final class DiggDescViewModelGetter extends Lambda implements Function0 {
    public final VideoDiggAssem assem;

    public DiggDescViewModelGetter(VideoDiggAssem videoDiggAssem) {
        super(0);
        this.assem = videoDiggAssem;
    }

    @Override
    public final Object invoke() {
        HostActivity hostActivity = FragmentUtils2.getHostActivity(this.assem);
        if (hostActivity != null) {
            return ViewModelProviders.of(hostActivity).get(DescBottomViewModel.class);
        }
        // With no host activity there is nowhere to get the view model from, so null is returned.
        return null;
    }
}
