/*
 * Shows the toolbar items in a vertical list as a separate scene, rebuilt from the shared item
 * list whenever that list reports a change. The scene subscribes to the list once its views exist
 * and unsubscribes when they are destroyed, then calls the dismiss callback so the owner can react
 * to the panel closing.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R

class FtcListScene(
    private val itemList: ToolbarItemList,
    private val onDismiss: () -> Unit,
) : Scene() {

    lateinit var recyclerView: RecyclerView
    var adapter: ItemListAdapter? = null

    /**
     * Lazy so that the same listener instance is passed to both addListener and removeListener;
     * each change builds a fresh adapter instead of updating the old one.
     */
    private val listener = lazy {
        ToolbarItemList.Listener { _ ->
            adapter = ItemListAdapter(ToolbarItemUtils.getVisibleItems(itemList))
            recyclerView.adapter = adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireViewById<View>(R.id.o01).apply {
            findViewById<RecyclerView>(R.id.sax).also {
                recyclerView = it
                it.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                adapter = ItemListAdapter(ToolbarItemUtils.getVisibleItems(itemList))
                it.adapter = adapter
                it.addItemDecoration(VerticalDividerDecoration(requireActivity()).apply {
                    setDivider(DrawableUtils.getDrawable(requireActivity(), R.drawable.abr))
                })
            }
            // The listener pops this scene off its navigation stack, which in turn leads to
            // onDestroyView below and so to the dismiss callback.
            bindClickListener(View.OnClickListener { navigationScene?.pop() }, this)
        }
        itemList.addListener(listener.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemList.removeListener(listener.value)
        onDismiss.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflateLayout(R.layout.ce1, container,false)
    }

}
