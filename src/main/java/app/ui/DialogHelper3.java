/*
 * Shows a confirmation sheet. It builds a text sheet with the message resource and attaches
 * actions built from the two functions. It adds a title only when one is given, then displays the
 * sheet in a dialog.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class DialogHelper3 {
    public static final DialogHelper3 DEFAULT = new DialogHelper3();

    public static void showConfirmDialog(Context context, Integer num, int i, Function0 function0, Function0 function02) {
        TextSheetBuilder textSheetBuilder = new TextSheetBuilder(context);
        textSheetBuilder.setMessageRes(i);
        DialogHelper.setActions(textSheetBuilder, new RetryOptionsAction(function0, function02));
        // A null title id leaves the sheet without a title.
        if (num != null) {
            textSheetBuilder.setTitleRes(num);
        }
        CoinTaskDialog coinTaskDialog = new CoinTaskDialog(textSheetBuilder);
        coinTaskDialog.show();
    }
}
