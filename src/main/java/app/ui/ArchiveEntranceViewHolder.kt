/*
 * Binds an archive-entrance inbox row. onBindData casts the item to ArchiveEntrancePod and fills
 * in the leading icon, an optional pin icon, the title, subtitle, unread badge and fonts. It then
 * wires the click and long-click handlers and reports a show event once per view model. For
 * multi-select, leadingViewList and hideViews each hand the host one view, and no checkbox or
 * extra animators are supplied. The enter and collapse animator sets live in fields that the host
 * writes through the setters and reads back through the getters.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.widget.multi.ArchiveEntranceViewModel
import com.ss.android.ugc.tiktok.lite.R

class ArchiveEntranceViewHolder(view: View) : MultiBaseViewHolder(view), MultiSelectViewHolder, IndexedCallback2<ArchiveEntrancePod> {
   @JvmField
   var viewModel: ArchiveEntranceViewModel? = null

   val leadingIcon: View by lazy {
      view.findViewById<View>(R.id.leading_icon)
   }

   val tuxIcon: TuxIconView by lazy {
      view.findViewById(R.id.leading_tux_icon) as TuxIconView
   }

   val titleView: TuxTextView by lazy {
      view.findViewById(R.id.title_view) as TuxTextView
   }

   val subtitleView: TuxTextView by lazy {
      view.findViewById(R.id.subtitle_view) as TuxTextView
   }

   val countBadge: TuxAlertBadgeView by lazy {
      view.findViewById(R.id.count_badge) as TuxAlertBadgeView
   }

   val detailTextView: TuxTextView by lazy {
      view.findViewById(R.id.detail_text_view) as TuxTextView
   }

   val iconRow: LinearLayout by lazy {
      view.findViewById(R.id.icon_row) as LinearLayout
   }

   val trailingIcon: TuxIconView by lazy {
      view.findViewById(R.id.trailing_icon) as TuxIconView
   }

   val trailingView: TuxTextView by lazy {
      view.findViewById(R.id.trailing_view) as TuxTextView
   }

   @JvmField
   var enterAnimator: AnimatorSet? = null

   @JvmField
   var collapseAnimator: AnimatorSet? = null

   /**
    * Looks up the same view as tuxIcon, but through itemView and wrapped as a one-element list.
    */
   override val leadingViewList: List<View>? by lazy {
      mutableListOf<View>(itemView.findViewById(R.id.leading_tux_icon) as TuxIconView)
   }
   /**
    * A one-element list holding the view that trailingView also resolves.
    */
   override val hideViews: List<View>? by lazy {
      mutableListOf<View>(itemView.findViewById(R.id.trailing_view) as TuxTextView)
   }

   override fun getCheckBox(): SelectionCheckBox? = null

   override val wrapperHolder: MultiSelectHost? by lazy {
      MultiSelectHost(this)
   }

   override fun getExtraAnimators(show: Boolean): List<Animator>? = null

   override fun getEnterAnimator(): AnimatorSet? = enterAnimator

   override fun setEnterAnimator(animator: AnimatorSet?) {
      enterAnimator = animator
   }

   /**
    * Returns the set stored by setCollapseAnimator, because the exit and collapse animators share
    * one field.
    */
   override fun getExitAnimator(): AnimatorSet? = collapseAnimator

   override fun setCollapseAnimator(animator: AnimatorSet?) {
      collapseAnimator = animator
   }

   override fun onBindData(item: InboxItemBase) {
      val pod = item as ArchiveEntrancePod
      this.itemView.setBackground(null)
      val tuxIconView = tuxIcon
      tuxIconView.setIconRes(pod.iconRes)
      // The same 28dp value is used for the icon's height, its width and the background's corner
      // radius below.
      tuxIconView.setIconHeight(DimensionUtils.toPx(DpConverter.toDp(28)))
      tuxIconView.setIconWidth(DimensionUtils.toPx(DpConverter.toDp(28)))
      tuxIconView.setTintColorRes(R.attr.zy)
      val gradientDrawableBuilder = GradientDrawableBuilder()
      gradientDrawableBuilder.defaultColorRes = R.attr.z6
      gradientDrawableBuilder.cornerRadius = DimensionUtils.toPx(DpConverter.toDp(28)).toFloat()
      tuxIconView.setBackground(gradientDrawableBuilder.build(tuxIconView.getContext()))
      // iconRow is reset on every bind and refilled from arrayList below, so a recycled holder
      // does not keep the icons of an earlier pod.
      ViewUtils.clearChildren(iconRow)
      val arrayList = ArrayList<View>()
      // Type 50 entries get a pin icon next to the title.
      if (pod.type == 50) {
         val activity = this.getActivity()
         // Without an activity no pin view is created, and iconRow stays empty for this pod.
         if (activity != null) {
            val pinIcon = TuxIconView(activity, null, R.attr.xb)
            val layoutParams = LinearLayout.LayoutParams(-2, -2)
            layoutParams.gravity = 16
            layoutParams.setMarginStart(DimensionUtils.toPx(DpConverter.toDp(4)))
            ViewUtils.addWithLayout(pinIcon, layoutParams)
            // The pin drawable is a 12dp square, and the pin view sits 4dp from the preceding
            // view.
            val iconSize: Int = DimensionUtils.toPx(DpConverter.toDp(12))
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.icon = R.raw.icon_pin_fill
            iconBuilder.width = iconSize
            iconBuilder.height = iconSize
            iconBuilder.color = R.attr.a0u
            pinIcon.setTuxIcon(iconBuilder)
            arrayList.add(pinIcon)
         }
      }

      for (iconView in arrayList) {
         iconRow.addView(iconView)
      }

      val titleTextView: TextView = titleView
      val context = this.getActivity()
      var text: String?
      if (context != null) {
         text = context.getString(pod.textRes)
      } else {
         text = null
      }

      // Falls back to an empty title when there is no activity, so a recycled holder never keeps a
      // stale title.
      if (text == null) {
         text = ""
      }

      titleTextView.text = text
      val subtitleTextView: TextView = subtitleView
      var subtitle: CharSequence = ""
      // Pods with empty notice content get an empty subtitle. Otherwise the content is copied
      // through a TextBuilder.
      if (pod.newNoticeContent.length != 0) {
         val textBuilder = TextBuilder()
         textBuilder.content.append(pod.newNoticeContent)
         subtitle = textBuilder.content
      }

      subtitleTextView.text = subtitle
      ViewUtils.setVisibilityGone(detailTextView, 8)
      // The badge shows only for a positive count; zero or a negative count hides it. If a theme
      // color cannot be resolved, 0 is used instead.
      if (pod.unreadState.unreadCount > 0) {
         val badge = countBadge
         badge.setVariant(1)
         badge.setCount(pod.unreadState.unreadCount)
         ViewUtils.setVisibility(badge, 0)
         val backgroundColor = ThemeAttrResolver.resolve(R.attr.zc, badge.getContext())
         badge.setBadgeBackgroundColor(backgroundColor ?: 0)
         val contentColor = ThemeAttrResolver.resolve(R.attr.a0u, badge.getContext())
         badge.setBadgeContentColor(contentColor ?: 0)
      } else {
         ViewUtils.setVisibility(countBadge, 8)
      }

      val vpz: ConversationMetrics
      // While the gate is enabled, unread styling is never applied, even to unread pods. Otherwise
      // only pods with isUnread set get InboxUnReadViewState.
      if (ExperimentGate.isEnabled()) {
         vpz = InboxNormalViewState(0)
      } else if (pod.isUnread) {
         vpz = InboxUnReadViewState(0)
      } else {
         vpz = InboxNormalViewState(0)
      }

      titleView.setTuxFont(vpz.titleFont())
      val tuxTextView: TuxTextView? = subtitleView
      if (tuxTextView != null) {
         tuxTextView.setTuxFont(vpz.subtitleFont())
         tuxTextView.setTextColorRes(vpz.subtitleColorRes())
      }

      // The listener captures the pod from this bind, so a click always acts on the pod most
      // recently bound.
      ViewUtils.setClickListener(View.OnClickListener { viewModel?.onEntranceClick(pod) }, this.itemView)
      this.itemView.setOnLongClickListener(ArchiveEntranceLongClickListener(pod, this))
      // The show event is reported only once per view model.
      val model = this.viewModel
      if (model != null && !model.hasShown) {
         // The position reported is layoutPosition minus one, so a holder at layout position 3
         // reports 2.
         ArchiveEntranceViewModel.reportEvent("show", "show", pod, this.layoutPosition - 1)
         this.viewModel?.hasShown = true
      }
   }

   override fun refreshData(vf: SelectableItem<*>) {
   }

   override fun bindData(vf: SelectableItem<*>) {
   }

   override fun onHolderBound(vf: SelectableItem<*>) {
      MultiSelectAnimator.animateBind(this, vf)
   }

   override fun onItemChanged(i: Int, vp: DiffItem<ArchiveEntrancePod>) {
      this.innerOnBind(i, vp)
   }

   override fun setTranslationX(value: Float) {
   }
}
