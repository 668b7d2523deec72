/*
 * Click listener that forwards every tap on its view to VideoDiggAssem.onDiggClick with the source
 * label "click_like". The call is wrapped in two nested MethodIDManager sections.
 */
package app.ui;

import android.view.View;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

public final class DiggClickListener implements View.OnClickListener {
    public final VideoDiggAssem assem;

    public DiggClickListener(VideoDiggAssem videoDiggAssem) {
        this.assem = videoDiggAssem;
    }

    @Override
    public final void onClick(View view) {
        VideoDiggAssem videoDiggAssem = this.assem;
        String str = "click_like";
        boolean startSection = MethodIDManager.beginSection(71912);
        boolean startSection2 = MethodIDManager.beginSection(71991);
        KProperty<Object>[] kPropertyArr = VideoDiggAssem.delegatedProperties;
        videoDiggAssem.onDiggClick(view, str);
        // Each section is ended only if its begin call returned true, inner section first, so a
        // section that never opened is never closed.
        if (startSection2) {
            MethodIDManager.endSection();
        }
        if (startSection) {
            MethodIDManager.endSection();
        }
    }
}
