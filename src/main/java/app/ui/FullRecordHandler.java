/*
 * Record event handler that, on each GoNextUiEvent, compares the camera's duration state with its
 * maximum. When the maximum is reached, it switches the sticker status off if a sticker component
 * exists, then sends a "record_full" GoNextUiEvent through the record-control object. It returns
 * false in both cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder;

public final class FullRecordHandler implements RecordEventHandler{
    public final RecordComponent2 host;

    public FullRecordHandler(RecordComponent2 host) {
        this.host = host;
    }

    @Override
    public final boolean onEvent(GoNextUiEvent event) {
        // Once the recorded duration reaches the maximum, stop the sticker and report a full recording
        boolean isFull =
                host.getCameraApiComponent().getDurationState().getValue() >= host.getCameraApiComponent().getDurationState().getMaxValue();
        // A value equal to the maximum counts as full: with a maximum of 15000, a value of 15000
        // triggers this branch and 14999 does not.
        if (isFull) {
            StickerApi stickerApi = host.getStickerApiComponent();
            if (stickerApi != null) {
                stickerApi.setStatus(false, "");
            }
            PdpSectionBinder controlApi = host.getRecordControlApi();
            controlApi.sendRecordEvent(new GoNextUiEvent("record_full"));
        }
        return false;
    }
}
