/*
 * A two-argument callback that re-merges the rich text style of the edit content assem when the
 * incoming one-shot value yields true.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationTextEditContentAssem
import kotlin.jvm.functions.Function2

class DecorationTextRefreshB(
    private val assem: DecorationTextEditContentAssem
) : ArityLambda(2), Function2<Any?, Any?, Unit> {

    override fun invoke(receiver : Any?, input : Any?) {
        // The receiver is unused; input must be a OneShot, and a false or null result skips the
        // merge.
        if ((input as OneShot).consume() == true) {
            assem.mergeRichTextStyle()
        }
    }
}
