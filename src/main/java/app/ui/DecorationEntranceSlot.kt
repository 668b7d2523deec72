package app.ui

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.core.view.updateLayoutParams

import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AwS528S0100000_1

class DecorationEntranceSlot(private val context: Context) : IFrameSlot {

  private var rootView: View? = null
  private lateinit var entranceView: ProductListView
  private var imageButton: ImageButton? = null
  private lateinit var productCountView: ProductCountView
  private lateinit var relativeLayout: RelativeLayout
  private var countDownView: CountDownView? = null

  private var slotViewModel: IFrameSlot.SlotViewModel? = null
  private var room: Room? = null
  private var roomKey: String? = null
  private var visible: Boolean = false

  private val director by lazy(AwS528S0100000_1(this, 309))
  private val liveShoppingQuickProductViewModel by lazy(AwS528S0100000_1(this, 307))
  private val giftsOverlayViewModel by lazy(AwS528S0100000_1(this, 308))

  private val selectorEntranceWidth: Int by lazy(AFwS175S0000000_1.`get$arr$`(186))
  private val pointCanvasWidth: Int by lazy(AFwS175S0000000_1.`get$arr$`(187))

  fun updateVisibility(quickProductEntranceVisibility: QuickProductEntranceState) {
    if (!TextChecks.isNotEmpty(roomKey)) return

    when (quickProductEntranceVisibility) {
      QuickProductEntranceState.HIDE -> {
        LiveProductEventReporter.reportQuickProductStep(
          QuickProductEvent.ENTRANCE_DISAPPEAR,
          room?.id.toString(),
          room?.author()?.id.toString()
        )
        entranceView.apply {
          val oldVisibility = visibility
          visibility = View.GONE
          AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, View.GONE, this)
        }

        productCountView.apply {
          val oldVisibility = visibility
          visibility = View.GONE
          AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, View.GONE, this)
        }
      }

      QuickProductEntranceState.ENTRANCE -> {
        LiveProductEventReporter.reportQuickProductStep(
          QuickProductEvent.ENTRANCE_SHOW,
          room?.id.toString(),
          room?.author()?.id.toString()
        )
        entranceView.apply {
          val oldVisibility = visibility
          visibility = View.VISIBLE
          AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
        }
        productCountView.apply {
          val oldVisibility = visibility
          visibility = View.GONE
          AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, View.GONE, this)
        }
      }

      QuickProductEntranceState.CAPTURE -> {
        entranceView.apply {
          val oldVisibility = visibility
          visibility = View.GONE
          AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, View.GONE, this)
        }

        productCountView.apply {
          val oldVisibility = visibility
          visibility = View.VISIBLE
          AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
        }

        // Re-measure only while the layout is unmeasured or not square
        if (relativeLayout.width == 0 || relativeLayout.width != relativeLayout.height) {
          HandlerHook.viewPost(productCountView) {
            countDownView?.post {
              val diff =
                countDownView?.width?.plus(selectorEntranceWidth)?.plus(pointCanvasWidth)
                  ?.minus(relativeLayout.width)
              diff?.takeIf { it > 0 }?.let {
                relativeLayout.updateLayoutParams<RelativeLayout.LayoutParams> {
                  width += it
                  marginEnd -= it
                }
              }
            }
          }
        }
      }
    }
  }

  override fun getScheme(): String? = null

  override fun LJIJJ(context: Context?): View? {
    rootView = LayoutInflaterHelper.inflate(
      LayoutInflaterHelper.from(context),
      R.layout.bzb,
      null,
      false
    )
    return rootView ?: null
  }

  override fun onHide() {
  }

  override fun LJIIZILJ(): Animation? = null
  override fun LJIJJLI(key: String) {
  }

  override fun LJIJ(): Animation? = null
  override fun LIZJ(): AnimationHandle? = null
}
