/*
 * Finds a child of the VideoDescAssem's content view whose id is chosen by the
 * SimplifyCombineAddTranslation switch.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class DescViewFinder extends Lambda implements Function0 {
    public final VideoDescAssem assem;

    public DescViewFinder(VideoDescAssem videoDescAssem) {
        super(0);
        this.assem = videoDescAssem;
    }

    @Override
    public final Object invoke() {
        View view;
        int i;
        // Switch on selects R.id.okg, off selects R.id.zo6; the switch is read on every invoke, so
        // repeated calls can return different views.
        if (SimplifyCombineAddTranslation.isEnabled()) {
            view = this.assem.getContentView();
            i = R.id.okg;
        } else {
            view = this.assem.getContentView();
            i = R.id.zo6;
        }
        return view.findViewById(i);
    }
}
