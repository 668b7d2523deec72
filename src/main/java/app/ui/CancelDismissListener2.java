/*
 * Reports a cancelled sheet as a click analytics event and logs the cancel. onCancel takes the
 * pressed button name from the dialog's show callback and pairs it with the sticker's shoot way
 * and enter-from values and the sheet's effect id.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.currentCategory;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class CancelDismissListener2 implements DialogInterface.OnCancelListener {
    public final currentCategory sticker;
    public final SheetData sheetData;

    public CancelDismissListener2(currentCategory sticker, SheetData sheetData) {
        this.sticker = sticker;
        this.sheetData = sheetData;
    }

    @Override
    public final void onCancel(DialogInterface v) {
        String pageId = TuxSheet._pnsPageId;
        SheetState8 showCallback = SheetDialogUtils.getShowCallback(v);
        // Only a ButtonSheetState carries a button name; any other callback, or none, leaves it
        // null, so the cancel is reported as outside_dismiss.
        String buttonName = showCallback instanceof ButtonSheetState ? ((ButtonSheetState) showCallback).buttonName : null;
        if (buttonName == null) {
            buttonName = "outside_dismiss";
        }
        String shootWay = sticker.getInfo().shootWay;
        // Null info fields become empty strings, so shoot_way and shoot_enter_from are never sent
        // as null.
        if (shootWay == null) {
            shootWay = "";
        }

        String enterFrom = sticker.getInfo().enterFrom;
        if (enterFrom == null) {
            enterFrom = "";
        }

        String effectId = sheetData.effectId;
        DeferredValueCompanion companion = DeferredValue2.Companion;
        // LinkedHashMap keeps the four keys in the order they are put.
        HashMap<String, String> event = new LinkedHashMap<>();
        event.put("shoot_way", shootWay);
        event.put("shoot_enter_from", enterFrom);
        event.put("prop_id", effectId);
        event.put("button_name", buttonName);
        EventSender.send("click_effect_encourage_post_window", event);
        ToolsLog.info("MobileEffectGuideSubmitScene",
                StringBuilderPool.release(StringBuilderPool.obtain().append("on cancel, ").append(v).append(", ").append(buttonName)));
    }
}
