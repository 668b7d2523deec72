/*
 * Handles a props click. It logs livesdk_anchor_prop_click with the room owner id, then, when
 * allowed, shows the props dialog and clears both props flags in BeautyPreferences. The argument
 * to invoke is only compared with SwitchState4.ON, and the method returns null.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;

public final class PropsClickHandler implements Function1 {
    public final DataChannel dataChannel;
    public final FragmentManager fragmentManager;
    public final Room room;
    public final String sourcePage;

    public PropsClickHandler(String str, DataChannel dataChannel, FragmentManager fragmentManager, Room room) {
        this.dataChannel = dataChannel;
        this.room = room;
        this.sourcePage = str;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object p0) {
        DataChannel dc = this.dataChannel;
        Room room = this.room;
        String sourcePage = this.sourcePage;
        FragmentManager fm = this.fragmentManager;
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_anchor_prop_click");
        builder.setDataChannelLogs(dc);
        // A null room logs an empty anchor_id instead of failing.
        builder.putValue(room == null ? "" : String.valueOf(room.getOwnerUserId()), "anchor_id");
        builder.send();
        // The dialog opens when there is no room, when the room's cppVersion is not 1, or when the
        // argument is SwitchState4.ON. A room with cppVersion 1 and any other argument only logs
        // the click.
        if (room == null || room.cppVersion != 1 || p0 == SwitchState4.ON) {
            boolean isPlaybook = PlaybookUtils3.isPlaybookPage(sourcePage);
            DialogFragment props = ServiceLocator22.getService().createPropsFragment(isPlaybook);
            // The flags are cleared only after the dialog is shown. A null fragment or manager
            // leaves them unchanged.
            if (props != null && fm != null) {
                props.show(fm, "PROPS");
                BeautyPreferences.propsFlag.setValue(Boolean.valueOf(false));
                BeautyPreferences.propsFlagBackup.setValue(Boolean.valueOf(false));
            }
        }
        return null;
    }
}
