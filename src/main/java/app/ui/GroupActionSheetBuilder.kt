/*
 * Fills a DialogBuilder6 with up to two items built from one group's parameters, then sets the
 * sheet to dismiss itself automatically.
 */
package app.ui

import android.app.Dialog
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS34S2100000_14
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.Lambda

/**
 * The constructor values are held only so that invoke can pass them into each item's action;
 * Lambda(1) matches invoke's single parameter.
 */
class GroupActionSheetBuilder(val integratedParam: GroupIntegratedParam, val dialogs: Array<Dialog>, val linkTitle: String, val linkText: String) : Lambda<Unit>(1), Function1<DialogBuilder6, Unit> {

    override fun invoke(builder: DialogBuilder6) {
        // Item 0 is always added; its action gets integratedParam, dialogs and 159.
        builder.addItem(0, AppContextHolder11.context.getString(R.string.h2h),
            AwS373S0200000_14(integratedParam, dialogs, 159))
        // The second item is only offered when the sheet was not opened from the group list
        if (!integratedParam.groupCreationParam.fromList) {
            builder.addItem(1, AppContextHolder11.context.getString(R.string.h2j),
                AwS34S2100000_14(integratedParam, linkTitle, linkText, 8))
        }
        // Set after both items, whether or not item 1 was added.
        builder.autoDismiss = true
    }
}
