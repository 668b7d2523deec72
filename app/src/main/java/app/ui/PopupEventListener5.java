package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

public interface PopupEventListener5 extends MarkerInterfaceA {

    /**
     * Receives a view, an int and the AlveVexMessage for a single popup event.
     */
    void onPopupEvent(View markerSelector, int watermarkWidth, AlveVexMessage markerInfo);
}
