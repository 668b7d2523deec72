/*
 * Scroll listener bound to one SeriesDetailHeaderAssem; on every header layout change it asks the
 * assem to update its header layout, ignoring the view and the four offsets.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailHeaderAssem;

public final class HeaderLayoutListener implements OnScrollChangeListener {
    public final SeriesDetailHeaderAssem $assem;

    public HeaderLayoutListener(SeriesDetailHeaderAssem seriesDetailHeaderAssem) {
        this.$assem = seriesDetailHeaderAssem;
    }

    @Override
    public final void onHeaderLayoutChanged(ObservableScrollView2 observableScrollView2, int i, int i2, int i3, int i4) {
        this.$assem.updateHeaderLayout();
    }
}
