/*
 * Feeds notices into a recycler list, choosing per row between two NoticeSection renderers. A
 * notice with a templateNotice is created and bound by templateSection, and every other notice by
 * section. Incoming lists are first transformed by section. Rows at or past the unread count, or
 * whose nid is already in noticeMap, are bound with shouldUpdate true. A view-model LiveData
 * observed for the activity's lifecycle redraws the whole list whenever it emits.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.notification.MusNotificationDetailActivity
import com.ss.android.ugc.aweme.notification.vm.NotificationDetailVM

class NotificationDetailAdapter(@JvmField val activity: MusNotificationDetailActivity, @JvmField val section: NoticeSection, @JvmField val templateSection: NoticeSection, @JvmField var unreadCount: Int) : BaseListAdapter3<BaseNotice>(false) {
  @JvmField val viewModelLazy = lazy { NotificationDetailVM(activity) }
  /**
   * Keyed by nid, with the initial capacity sized to unreadCount; a hit here makes
   * onBindBasicViewHolder pass shouldUpdate true even for rows within the unread range.
   */
  @JvmField val noticeMap = HashMap<String, BaseNotice>(unreadCount)
  /**
   * 8 dp converted to pixels and truncated to Int; only the first row uses it, as its top margin.
   */
  @JvmField val itemMargin = 8.0f.dpToPx(ApplicationHolder.context()).toInt()

  /**
   * A null list or null item falls to EMPTY_VIEW, so both creation and binding use section for it.
   */
  override fun getBasicItemViewType(position: Int): Int {
    val notice = data?.let { ListProtector.get(it, position) }
    return if (notice?.templateNotice != null) SHOW_TEMPLATE_NOTICE else EMPTY_VIEW
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    if (holder is ExposableViewHolder) {
      holder.onAttached()
    }
    NoticeMonitorHolder.monitor?.let { it.onItemAttached() }
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    if (holder is ExposableViewHolder) {
      holder.onDetached()
    }
  }

  override fun setData(items: List<BaseNotice>?) {
    // The list is transformed by section before it is stored, and a null list passes through as
    // null; the same applies after load-more.
    super.setData(items?.let(section::transform))
  }

  override fun setDataAfterLoadMore(items: List<BaseNotice>?) {
    super.setDataAfterLoadMore(items?.let(section::transform))
  }

  override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // This must match the choice in onBindBasicViewHolder, which recomputes the view type, so one
    // section never binds a holder created by the other.
    val easyU = if (viewType == SHOW_TEMPLATE_NOTICE) {
      templateSection.createViewHolder(parent)
    } else {
      section.createViewHolder(parent)
    }

    // Exposable holders report their clicks to the activity.
    if (easyU is ExposableViewHolder) {
      easyU.mClickListener = activity
    }
    return easyU
  }

  override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
    val update = mmItems?.let { ListProtector.get(it, position) } ?: return
    val previousIndex = unreadCount
    // position > unreadCount - 1 means position >= unreadCount. For example, with unreadCount 3,
    // rows 0 to 2 get false unless their nid is in noticeMap, and row 3 onward gets true.
    val shouldUpdate = position > (previousIndex - 1) || noticeMap[update.nid] != null
    if (holder != null) {
      // The cast throws ClassCastException if the parent does not give its children margin layout
      // params.
      val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.setMargins(
        layoutParams.leftMargin,
        if (position == 0) itemMargin else 0,
        layoutParams.rightMargin,
        layoutParams.bottomMargin,
      )
    }

    if (getBasicItemViewType(position) == SHOW_TEMPLATE_NOTICE) {
      templateSection.bindViewHolder(holder, update, position, shouldUpdate)
    } else {
      section.bindViewHolder(holder, update, position, shouldUpdate)
    }
  }

  companion object {
    private const val EMPTY_VIEW = 0
    private const val SHOW_TEMPLATE_NOTICE = -10000
  }

  /**
   * This runs after the property initializers, so viewModelLazy is already available; observe ties
   * the observer to the activity's lifecycle.
   */
  init {
    (viewModelLazy.value.initialValue.value as LiveData<*>).observe(activity, Observer<Any?> { notifyDataSetChanged() })
  }
}
