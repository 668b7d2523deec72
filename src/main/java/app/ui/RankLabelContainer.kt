/*
 * Fills a horizontal row with rank label views built from a response's label list, and hides the
 * row when there are none. bindLabels clears earlier children, then processes each label in turn.
 * It skips labels that have neither text nor icon, or that the scene, tab or rank label setting
 * rule out. For the rest, it inflates a label layout, adjusts margins and padding by label type,
 * and shows either a text tag with an optional left or right icon or a lone icon. Set scene before
 * calling bindLabels, because type 1 filtering reads it.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R

class RankLabelContainer : LinearLayout {
  /**
   * Only read when filtering type 1 labels.
   */
  var scene: RankScene = RankScene.RANKING_PAGE_LIST

  constructor(context: Context, attributeSet: AttributeSet) : super(
    context, attributeSet
  )

  init {
    // The container stays hidden until bindLabels receives a non-empty list.
    setViewVisibility(this, View.GONE)
  }

  fun bindLabels(leagueInternal: List<RankListV2Response.RankLabel>?,
                 tabType: RankTypeV2?) {
    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
    // Each bind rebuilds the row from scratch, so repeated calls do not stack children.
    removeAllViews()
    if (!leagueInternal.isNullOrEmpty()) {
      setViewVisibility(this, View.VISIBLE)
      for (item in leagueInternal) {
        // icon takes priority over rightIcon.
        val iconUrl = if (item.icon==null) item.rightIcon else item.icon
        // isNullOrEmpty lets whitespace-only text count as text.
        if ((item.tipText.isNullOrEmpty()) && iconUrl == null) {
          continue
        }
        // skip labels that do not belong to this scene or tab
        when(item.type){
            // Type 1 labels are dropped on the ranking list and podium scenes while the rank label
            // setting is off; other scenes keep them.
            1 -> {
                if (listOf(
                      RankScene.RANKING_PAGE_LIST,
                      RankScene.RANKING_PAGE_TOP3_PODIUM
                    ).contains(scene) && !BoolStore.rankLabelSetting
                ){
                    continue
                }
            }
            3, 4 -> {
                // Types 3 and 4 appear only on the DEFAULT tab, so a null tabType drops them too.
                if (tabType!= RankTypeV2.DEFAULT){
                    continue
                }
            }
        }
        val view = inflateView(layoutInflaterFrom(context), R.layout.gtk, this, false)

        val llTitleTag = view.findViewById<LinearLayout>(R.id.my6)
        val atvTagLeft = view.findViewById<AvatarView>(R.id.l6d)
        val atvTagRight = view.findViewById<AvatarView>(R.id.l6b)
        val asvTagTitle = view.findViewById<ScalableTextView>(R.id.z19)
        val atvTitleIcon = view.findViewById<AvatarView>(R.id.l6c)

        // Types other than 1 to 4 keep the layout's default margins and padding.
        when (item.type) {
            1 -> {
              (atvTagLeft.layoutParams as LinearLayout.LayoutParams).run {
                marginEnd = dip2Px(2f).toInt()
                setViewLayoutParams(atvTagLeft, this)
              }
              llTitleTag.setPaddingRelative(
                dip2Px(4f).toInt(),
                llTitleTag.paddingTop,
                dip2Px(4f).toInt(),
                llTitleTag.paddingBottom
              )
            }

            3 -> {
              llTitleTag.setPaddingRelative(
                dip2Px(4f).toInt(),
                llTitleTag.paddingTop,
                dip2Px(2f).toInt(),
                llTitleTag.paddingBottom
              )
            }
            2 -> {
              if (!ServiceLocator26.getService(IInteractService::class.java).isTipTextEnabled()) {
                // This changes the item in the caller's list; with empty text, the label falls
                // through to the icon-only branch below.
                item.tipText = ""
              }
              (atvTagLeft.layoutParams as LinearLayout.LayoutParams).run {
                marginEnd = dip2Px(4f).toInt()
                setViewLayoutParams(atvTagLeft, this)
              }
              llTitleTag.setPaddingRelative(
                dip2Px(4f).toInt(),
                llTitleTag.paddingTop,
                dip2Px(4f).toInt(),
                llTitleTag.paddingBottom
              )
            }
            4 -> {
              asvTagTitle.applyStyle(R.style.a7y)
              (atvTagLeft.layoutParams as LinearLayout.LayoutParams).run {
                marginEnd = dip2Px(1f).toInt()
                setViewLayoutParams(atvTagLeft, this)
              }
              llTitleTag.setPaddingRelative(
                dip2Px(2f).toInt(),
                llTitleTag.paddingTop,
                dip2Px(4f).toInt(),
                llTitleTag.paddingBottom
              )
            }
        }

        if (!item.tipText.isNullOrEmpty()) {
          setVisibilityOf(View.VISIBLE, llTitleTag)
          setImageVisibility(atvTitleIcon, View.GONE)
          // When both icons are present, icon goes on the left and rightIcon is not shown.
          when {
            item.icon != null -> {
              setImageVisibility(atvTagLeft, View.VISIBLE)
              setImageVisibility(atvTagRight, View.GONE)
              ImageLoader.instance().load(item.icon).also {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
              }.into(atvTagLeft)
            }
            item.rightIcon != null -> {
              setImageVisibility(atvTagLeft, View.GONE)
              setImageVisibility(atvTagRight, View.VISIBLE)
              ImageLoader.instance().load(item.rightIcon).also {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
              }.into(atvTagRight)
            }
            else -> {
              setImageVisibility(atvTagLeft, View.GONE)
              setImageVisibility(atvTagRight, View.GONE)
            }
          }
          asvTagTitle.text = item.tipText
          // parseColor throws on a null or malformed textColor. Because it runs first, that
          // failure also skips the background color; both failures are swallowed.
          runCatching {
            asvTagTitle.setTextColor(Color.parseColor(item.textColor))
            (llTitleTag.background as? GradientDrawable)?.setColor(
              parseColorOr(
                Color.BLACK,
                item.bgColor
              )
            )
          }
        } else {
          // The same icon-first preference as the skip check above.
          val picUrl = if (item.icon != null) item.icon else item.rightIcon
          if (picUrl == null) {
            setVisibilityOf(View.GONE, llTitleTag)
            setImageVisibility(atvTitleIcon, View.GONE)
          } else {
            setVisibilityOf(View.GONE, llTitleTag)
            setImageVisibility(atvTitleIcon, View.VISIBLE)
            ImageLoader.instance().load(picUrl).also {
              it.scaleType = ImageView.ScaleType.CENTER_CROP
            }
              .into(atvTitleIcon)
          }
        }

        // Type 1 labels are never clickable, and a schema needs non-blank text to get a handler.
        // The listener is attached to the inflated label view, not to the container.
        if (!item.schema.isNullOrBlank() && item.type != 1) {
          setClickListener(View.OnClickListener { _ ->
            toast(
              context,
              fillClickParam(item.schema!!, context),
              clickEventForSchema = "live_detail"
            )
          }, view)
        }
        // Labels are added in list order.
        addView(view)
      }
    } else {
      // Only a null or empty list hides the row. If every label is skipped, the row stays visible
      // but empty.
      setViewVisibility(this, View.GONE)
    }
  }
}
