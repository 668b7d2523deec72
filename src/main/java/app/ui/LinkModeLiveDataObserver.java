/*
 * On every change, rereads the mode setting and pushes enabled (mode 1 or 2) to each
 * BooleanListener of the service, without checking whether the value changed.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.InteractService;

import java.util.ArrayList;

public final class LinkModeLiveDataObserver<T> implements DialogHost2 {
    public final InteractService interactService;

    public LinkModeLiveDataObserver(InteractService interactService) {
        this.interactService = interactService;
    }

    @Override
    public void onChanged(Object data) {
        InteractService service = this.interactService;
        // Throws NullPointerException here if the service is null, before any setting is read.
        service.getClass();
        Integer mode = LiveInteractSettings.get().mode;
        boolean enabled = true;
        // A null mode or any value other than 1 or 2, such as 0 or 3, gives false.
        if (mode == null || (mode.intValue() != 2 && mode.intValue() != 1)) {
            enabled = false;
        }
        ArrayList<BooleanListener> listeners = (ArrayList<BooleanListener>) (ArrayList) service.booleanListeners;
        for (BooleanListener booleanListener : listeners) {
            booleanListener.onStateChanged(enabled);
        }
    }
}
