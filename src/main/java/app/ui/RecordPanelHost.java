/*
 * Interface for hosting the record and input panels. It attaches to an activity, reads panel
 * transition and layout state, renders the recording panel at a volume with a stop callback, and
 * builds the input function. DEFAULT_HOST exposes the shared implementation instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.assem.IMInputAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface RecordPanelHost {
    RecordPanelHostImpl DEFAULT_HOST = RecordPanelHostImpl.INSTANCE;

    void attachHost(HostActivity activity, boolean ephemeral, Function0 callback);
    PanelTransition getPanelState();
    PanelTransition getPanelStateAt(int paneId);
    void renderPanel(float volume, Function0<Unit> onStopRecording, UiComposer composer, int flags);
    ImTaskProvider getLayoutState();
    Function1 buildInputFunction(IMInputAssem inputAssem, ValueState state, DynamicCameraBtnAction cmd, AssemSlotKey key, EmojiButtonType config, Function2 callback);
}
