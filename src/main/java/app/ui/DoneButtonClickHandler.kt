/*
 * Handles a done-button event: when consuming the one-shot flag yields true, it calls onCancel on
 * the assem's save ability. The Boolean first argument is never read.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.DecorationDoneButtonAssem

class DoneButtonClickHandler(
    val assem: DecorationDoneButtonAssem
) : Function2<Boolean, OneShot<Boolean>, Unit> {

    override fun invoke(isUnusedParam: Boolean, event: OneShot<Boolean>) {
        if (event.consume() == true) {
            // The save ability is created once, guarded by the assem.
            val saveAbility = assem.saveAbility ?: synchronized(assem) {
                assem.saveAbility ?: assem.getSaveAbility().also { assem.saveAbility = it }
            }
            saveAbility.onCancel()
        }
    }
}
