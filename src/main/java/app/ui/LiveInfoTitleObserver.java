package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.LiveInfoContainerWidget;

/**
 * Stores the sub-tag title and shows it in the sub-tag text view when it is not null.
 */
public final class LiveInfoTitleObserver<T> implements Observer {
    public final LiveInfoContainerWidget liveInfoWidget;

    public LiveInfoTitleObserver(LiveInfoContainerWidget liveInfoContainerWidget) {
        this.liveInfoWidget = liveInfoContainerWidget;
    }

    /**
     * A null value clears the stored title so the tag content is used again. The text view keeps
     * its last text.
     */
    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        LiveInfoContainerWidget widget = this.liveInfoWidget;
        widget.subTagTitle = str;
        if (str != null) {
            ((TextView) widget.subTagText.getValue()).setText(str);
        }
    }
}
