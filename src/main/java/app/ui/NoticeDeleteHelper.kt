package app.ui

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.notification.open.component.viewmodel.NoticeViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS131S0101000_30

/**
 * Connects a notice list's presenter and view model so that a delete option can be offered for a
 * single item.
 */
class NoticeDeleteHelper(val host: NoticeListPresenter, val viewModel: NoticeViewModel) : ImageListAware, ItemActionListener {

    override fun onItemDeleted(id: Int) {}

    override fun onDetach() {}

    // Shows a one-option sheet for deleting the notice at the given position.
    override fun showDeleteDialog(position: Int, callback: ImageListAdapterx) {
        // Uses the fragment's own manager first, then the hosting activity's; if neither exists,
        // no sheet is shown.
        val fragmentManager: FragmentManager = host.fragment.fragmentManager
            ?: host.fragment.activity?.supportFragmentManager
            ?: return
        val sheet = BottomActionSheet()
        val option = MenuItem2()
        option.setTitleRes(R.string.g62)
        option.style = 1
        // The handler captures this helper and the position, so a tap acts on that notice.
        option.setClickHandler(AwS131S0101000_30(this, position, 4))
        sheet.addOptions(arrayOf(option))
        // Shown under the tag "delete_notice".
        sheet.buildDialog().show(fragmentManager, "delete_notice")
    }
}
