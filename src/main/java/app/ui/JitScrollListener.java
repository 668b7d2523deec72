/*
 * A scroll-state listener with two modes chosen by type. Type 0 calls lightJitBlockStart whenever
 * the list starts moving and lightJitBlockStop when it returns to idle (state 0). Type 1 logs one
 * profile_empty_guide_slide event each time scrolling comes to rest.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.jato.JatoXL;

public class JitScrollListener extends RecyclerScrollListener3 {
    public final int type;

    public JitScrollListener(int type) {
        this.type = type;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.type) {
            case 0:
                if (i != 0) {
                    JatoXL.lightJitBlockStart();
                } else {
                    JatoXL.lightJitBlockStop();
                }
                return;
            case 1:
                if (i == 0) {
                    EventLogger13.trackEventAll("profile_empty_guide_slide", new EventParams4().params);
                }
                return;
            default:
                super.onScrollStateChanged(recyclerView, i);
        }
    }
}
