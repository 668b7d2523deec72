/*
 * Component contract for reading and replacing a MutableLiveData of sticker bottom-bar click
 * events.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface CaptionStatusOwner extends ComponentMarker {

    MutableLiveData<StickerBottomBarClickEvent> getStatusLiveData();

    void setStatusLiveData(MutableLiveData<StickerBottomBarClickEvent> mutableLiveData);
}
