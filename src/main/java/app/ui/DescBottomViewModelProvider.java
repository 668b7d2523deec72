/*
 * Resolves the DescBottomViewModel scoped to the activity that hosts a VideoDescAssem, through
 * ViewModelProviders. All callers within one activity therefore get the same instance.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem;
import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class DescBottomViewModelProvider extends _0mlQ implements Function0 {
    public final VideoDescAssem assem;

    public DescBottomViewModelProvider(VideoDescAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HostActivity activity = FragmentUtils2.findActivity(this.assem);
        // When no hosting activity is found, invoke returns null instead of a view model.
        if(activity != null) {
            return ViewModelProviders.of(activity).get(DescBottomViewModel.class);
        }

        return null;
    }
}
