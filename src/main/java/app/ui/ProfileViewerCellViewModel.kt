/*
 * Adapts a ProfileViewerCell to ActionBarAssemBase. The title is always empty, the text comes from
 * the cell's textPresenter until setTextSupplier replaces it, and the view presenter forwards
 * action-button clicks to the cell.
 */
package app.ui

import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerCell
import kotlin.jvm.functions.Function0

class ProfileViewerCellViewModel(cell: ProfileViewerCell) : ActionBarAssemBase() {

    val titlePresenter: Function0<String> = { "" }

    override fun getTitleSupplier(): Function0<String> = titlePresenter

    var textPresenter: Function0<String> = cell::textPresenter

    val viewPresenter: ActionBarPresenter = ActionBarPresenter(cell::onActionButtonClick)

    override fun getTextSupplier(): Function0<String> = textPresenter

    override fun getViewFactory(): ActionBarPresenter = viewPresenter

    override fun getExtras(): Map<*, *>? = null

    override fun setTextSupplier(textSupplier: () -> String) {
        textPresenter = textSupplier
    }
}
