/*
 * Base RecyclerView adapter that holds its items, a per-item state map and a main-thread handler.
 * postItems swaps the items and notifies on the main thread. Binding hands any stored state to the
 * holder before the normal bind.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector

abstract class ListAdapterBase2<D, VH : StateViewHolder> : RecyclerAdapter<VH>() {

  var items: List<D> = emptyList()
  /**
   * Maps an item to the value passed to its holder's dispatchState on bind, and equal items share
   * one entry.
   */
  val positions = hashMapOf<D, Int>()

  val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

  fun runOnMainThread(function: () -> Unit) {
    val looper = Looper.myLooper()
    if (looper == Looper.getMainLooper()) {
      function()
    } else {
      mainHandler.postRunnable { function() }
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Drops every pending posted runnable, so an item update queued before detach is never
    // applied.
    mainHandler.removeCallbacksAndMessages(null)
  }

  override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
    if (position >= items.size) return
    val item = ListProtector.get(items, position)
    if (positions[item] != null) {
      holder.dispatchState(positions[item]!!)
    }
    // A payload containing 1 is a state-only update: the holder gets its state but skips the full
    // super bind.
    if (!payloads.contains(1)) {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  companion object{
      // Replaces the adapter's items on the main thread.
      @JvmStatic
      fun <D> postItems(adapter: ListAdapterBase2<D, *>, list: List<D>) {
          adapter.runOnMainThread {
              adapter.items = list
              adapter.notifyDataSetChanged()
          }
      }
  }
}
