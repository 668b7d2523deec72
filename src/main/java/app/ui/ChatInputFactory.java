/*
 * Delegates building the chat input function to the given panel host. It fixes the slot key to
 * AssemSlotKey.first and passes every other argument through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.assem.IMInputAssem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the chat input function through the given panel host.
 */
public final class ChatInputFactory {

    public static Function1 createInputFunction(RecordPanelHost panelService, IMInputAssem assem, ValueState valueState, DynamicCameraBtnAction cmd, EmojiButtonType config, Function2 view) {
        return panelService.buildInputFunction(assem, valueState, cmd, AssemSlotKey.first, config, view);
    }
}
