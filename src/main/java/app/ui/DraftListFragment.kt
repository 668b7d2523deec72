/*
 * Lists the drafts for a chosen day and lets the user render one. onViewCreated wires a
 * RecyclerView to a DraftListAdapter and pre-fills a date input with today's date. It then loads
 * today's drafts. The apply button reloads with the typed date, which normalizeDate converts to
 * the yyyy_MM_dd form before the request is queued with DraftListCallback. View references are
 * cleared in onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.editorpro.toolbanner.MAEDraftApi
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DraftListFragment : Scene() {
    var adapter: DraftListAdapter? = null
    var recyclerView: RecyclerView? = null
    var emptyView: TuxTextView? = null
    var currentDate: String? = null

    val draftApiService by lazy { Retrofit.create<MAEDraftApi>() }
    val templateApi by lazy { Retrofit.create<ITemplateApi>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.evh, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested in a posted runnable so it runs after the view is attached and laid
        // out.
        HandlerHook.viewPost(view) { view.requestFocus() }

        recyclerView = view.findViewById(R.id.n_r)
        emptyView = view.findViewById(R.id.n_o)
        // If the list view is missing, no adapter, date input or initial load is set up.
        val rv = recyclerView ?: return
        rv.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        adapter = DraftListAdapter({ zipUrl -> MAEDraftHelper.onZipUrlLongClick(zipUrl) }) { item, position ->
            MAEDraftHelper.render(this, item, position)
        }
        rv.adapter = adapter

        val dateSelector: DraftDateInput = view.findViewById(R.id.n_n)
        val applyButton: ActionButton = view.findViewById(R.id.n_q)
        // Locale.US keeps the digits and separators of the date string independent of the device
        // locale.
        val today = SimpleDateFormat("yyyy_MM_dd", Locale.US).format(Date())
        currentDate = today
        dateSelector.text = today
        ViewUtils.setOnClick(applyButton) {
            // Blank or whitespace-only input falls back to the date computed when the view was
            // created.
            loadDrafts(dateSelector.text?.toString()?.trim().orEmpty().ifEmpty { today })
        }
        loadDrafts(today)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views and the adapter are released so the scene does not hold them after its view is
        // destroyed.
        adapter = null
        recyclerView = null
        emptyView = null
    }

    fun loadDrafts(date: String?) {
        val apiService = draftApiService ?: run {
            // Without a service the list is hidden and the empty view shown instead of issuing a
            // request.
            recyclerView?.let { ViewUtils.hide(it, View.GONE) }
            emptyView?.let { ViewUtils.show(it, View.VISIBLE) }
            return
        }
        val normalizedDate = normalizeDate(date)
        // currentDate only follows recognised formats; unrecognised input leaves it at the last
        // good value.
        if (normalizedDate != null) {
            currentDate = normalizedDate
        }
        // The normalized date goes into the request; unrecognised input is sent as given.
        apiService.fetchDraftList(normalizedDate ?: date)?.enqueue(DraftListCallback(this))
    }

    companion object {
        // Brings yyyy-MM-dd and yyyyMMdd input (with an optional "_suffix") into the yyyy_MM_dd form
        @JvmStatic
        fun normalizeDate(date: String?): String? {
            // Only the digit shape is checked, not calendar ranges; for example "1234-56-78_x"
            // becomes "1234_56_78_x", "12345678" becomes "1234_56_78", and anything else returns
            // null.
            val input = date?.trim()
            if (input.isNullOrEmpty()) return null
            // Input already in the target form is returned trimmed but otherwise unchanged.
            if (Regex("^(\\d{4}_\\d{2}_\\d{2})(_.+)?$").matchEntire(input) != null) return input
            val dashMatch = Regex("^(\\d{4})-(\\d{2})-(\\d{2})(_.+)?$").matchEntire(input)
            if (dashMatch != null) {
                val suffix = dashMatch.groupValues.getOrNull(4).orEmpty()
                return "${ListProtector.get(dashMatch.groupValues, 1)}_${ListProtector.get(dashMatch.groupValues, 2)}_${ListProtector.get(dashMatch.groupValues, 3)}$suffix"
            }
            // Exactly eight digits, optionally followed by an underscore suffix, are split into
            // four, two and two.
            val compactMatch = Regex("^(\\d{8})(_.+)?$").matchEntire(input)
            if (compactMatch != null) {
                val compact = ListProtector.get(compactMatch.groupValues, 1)
                val suffix = compactMatch.groupValues.getOrNull(2).orEmpty()
                val year = compact.substring(0, 4)
                val month = compact.substring(4, 6)
                val day = compact.substring(6, 8)
                return "${year}_${month}_$day$suffix"
            }
            return null
        }
    }
}
