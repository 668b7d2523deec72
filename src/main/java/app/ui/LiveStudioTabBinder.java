/*
 * Builds each tab of the live studio monitor as a custom view, titled from the fragment's tab list
 * and with its text shrunk when it fills the allowed width.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveStudioTabBinder implements IndexedSelectionListener {
    public final LiveStudioMonitorFragment fragment;

    @Override
    public final void onItemSelected(TabLayoutItem tabLayoutItem, int index) {
        // Clears the tab's own padding so the custom view sets the spacing.
        RtlUtils4.setPadding(tabLayoutItem.tabView, (Integer) 0, (Integer) 0, (Integer) 0, (Integer) 0, 16);
        View inflate = ViewUtils5.inflate(R.layout.h5l, ViewUtils5.getLayoutInflater(this.fragment.getContext()), null);
        if (inflate != null) {
            LiveStudioMonitorFragment liveStudioMonitorFragment = this.fragment;
            TextView textView = (TextView) inflate.findViewById(R.id.mnl);
            // An index past the fragment's tab list returns early, before setCustomView, so the
            // tab keeps its current view.
            if (index >= liveStudioMonitorFragment.tabs.size()) {
                return;
            }
            if (textView != null) {
                textView.setText(ListProtector.get(liveStudioMonitorFragment.tabs, index).title);
            }
            // The cap is half the screen width minus ViewHider.dpToPx(84), with a floor of
            // ViewHider.dpToPx(44).
            textView.setMaxWidth((ScreenUtils11.getScreenWidth() / 2) - ViewHider.dpToPx(84));
            textView.setMinWidth(ViewHider.dpToPx(44));
            // Measuring with (0, 0) uses unspecified specs, so the width reflects the full text
            // bounded only by the max width.
            textView.measure(0, 0);
            // A measured width equal to the cap means the title was clipped, so the size drops to
            // 12 sp (unit 2 is scaled pixels).
            if (textView.getMeasuredWidth() == textView.getMaxWidth()) {
                textView.setTextSize(2, 12.0f);
            }
        }
        tabLayoutItem.setCustomView(inflate);
    }

    public LiveStudioTabBinder(LiveStudioMonitorFragment liveStudioMonitorFragment) {
        this.fragment = liveStudioMonitorFragment;
    }
}
