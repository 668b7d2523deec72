/*
 * Declares what a bottombar screen's content source must supply: avatar items, a title, a flow
 * switch, intent parsing and a feed delegate.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import java.util.List;

public interface BottombarContentProvider {
    List<AvatarItem> getAvatarItems();

    void parseParams(Intent intent);

    boolean isFlowEnabled();

    String getTitle();

    BottombarFeedDelegate createFeedDelegate(Lifecycle lifecycle);
}
