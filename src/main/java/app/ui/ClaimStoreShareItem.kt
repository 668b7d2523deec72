/*
 * Provides a share-panel entry with key "poi_key_d_claim_your_store" whose real work happens in
 * onShareStart. That method reads "enter_from" from the package extras and then, depending on the
 * nullable claimEnabled flag, either shows a text sheet with two tracked events or launches a
 * SparkContext page built from an IPoiService lookup. Most other overrides return constants or do
 * nothing. Label binding, long press, cancel, preview and ordering are handed to ShareActions,
 * with this item passed along.
 */
package app.ui

import android.content.Context
import android.os.BaseBundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap

/**
 * claimEnabled has three states: false selects the message sheet, true selects the launched page,
 * and null makes onShareStart stop after reading the extra.
 */
class ClaimStoreShareItem(val claimEnabled: Boolean?) : SharePanelItem {

  override fun key(): String = "poi_key_d_claim_your_store"

  override fun label(): String = ""

  override fun getIconUrl(): String = ""

  override fun getTitleRes(): Int = R.raw.icon_2pt_store_tick

  override fun getSortWeight(): Int = R.string.q6k

  override fun getDefaultPosition(): Int = 0

  override fun getPriority(): Int = 100

  override fun getIconRes(): Int = R.raw.icon_store_tick_fill

  override fun isHidden(): Boolean = false

  override fun enable(): Boolean = true

  override fun isSelected(): Boolean = false

  override fun isVisible(): Boolean = true

  /**
   * enable() returns true in this class, so the result here is 0.
   */
  override fun getLabelRes(): Int = if (!this.enable()) 1 else 0

  override fun getShareTarget(): ShareChannelType2 =
    ShareChannelType2.ShareButton

  override fun getPlatform(): ItemStyle2 {
    return ItemStyle2.NORMAL
  }

  override fun getAlpha(): Float = -1.0f

  override fun isRecommended(): Boolean = false

  override fun isEnabledForShare(): Boolean = false

  override fun onReset() {}

  override fun bindIcon(imageView: ImageView, view: View, position: Int) {}

  override fun bindLabel(view: TextView) {
    ShareActions.bindLabel(this, view)
  }

  override fun onItemClick(view: View, sharePackage: BaseSharePackage) {}

  /**
   * Only long presses reach ShareActions.handleShareClick, and view and package may be null there;
   * onItemClick is empty.
   */
  override fun onItemLongClick(view: View?, sharePackage: BaseSharePackage?) {
    ShareActions.handleShareClick(this, view, sharePackage)
  }

  override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
    val extras: BaseBundle = sharePackage.extras
    var value: Any? = null

    // Any exception or OutOfMemoryError while reading leaves value null, so the flow continues
    // with a null enterFrom.
    try {
      value = extras.get("enter_from")
    } catch (e: Exception) {
      // An unreadable extra is treated as missing
    } catch (e: OutOfMemoryError) {
    }

    // An extra that is present but not a String makes this cast throw; a missing extra stays null.
    val enterFrom = value as String?

    if (this.claimEnabled == false) {
      val builder = TextSheetBuilder(context)
      builder.setMessage(context.resources.getString(R.string.q6s))
      // The listener captures enterFrom, so the click event reports the same value as the show
      // event tracked below.
      DialogHelper.bindListener(builder) { _, _ ->
        val clickParams: HashMap<String, String?> = LinkedHashMap()
        clickParams["enter_from"] = enterFrom
        EventTracker43.trackEventAll("store_popup_claim_click", clickParams)
      }
      TextSheetDialog(builder).show()
      val params: HashMap<String, String?> = LinkedHashMap()
      params["enter_from"] = enterFrom
      EventTracker43.trackEventAll("claim_store_popup_show", params)
    } else if (this.claimEnabled == true) {
      // A null schema becomes an empty string before LJJLIIIJL, so the launcher still starts.
      val schema = ServiceManager.get().getService(IPoiService::class.java).getPoiName("poi_claim_store")
      val sparkContext = SparkContext()
      sparkContext.LJJLIIIJL(schema ?: "")
      SparkLauncher(context, sparkContext).launch()
    }
  }

  override fun onShareDispatch(context: Context?, sharePackage: BaseSharePackage?) {}

  override fun onShareFinish() {}

  override fun onShareCancel(context: Context, sharePackage: BaseSharePackage) {
    ShareActions.handleShareCancel(context, sharePackage, this)
  }

  override fun onItemPreview(view: View?, sharePackage: BaseSharePackage) {
    ShareActions.handleItemPreview(this, view, sharePackage)
  }

  override fun compareWith(other: Orientation4): Int {
    return ShareActions.compareWith(other)
  }
}
