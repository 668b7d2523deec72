/*
 * Bottom-sheet dialog with a title and a list of effect attributions. onCreate sets up the window,
 * inflates the layout, looks up three required views, wires the close icon and attaches an
 * EffectAttributionAdapter. onStart then sets the sheet's peek height and pins the root view to
 * the bottom, so onCreate must have run first to set sheetRoot.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.sticker.model.EffectAttribution
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS371S0200000_12
import kotlin.jvm.internal.AwS539S0100000_12
import listeners.ClickListenerLambda

class EffectAttributionDialog(
  context: Context,
  val title: String,
  val attributions: List<EffectAttribution>
) : SharePanelController5(context, R.style.a_e) {
  val lazyContext = LazyFactory2.createLazy(AwS539S0100000_12(context, 1440))
  var sheetRoot: View? = null
  var closeIcon: TuxIconView? = null
  var attributionList: RecyclerView? = null

  val onCloseListener = ClickListenerLambda(this, 264)

  override fun onCreate(savedInstanceState: Bundle?) {
    try {
      // A failure here is only reported, and dialog creation continues.
      window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    } catch (e: Exception) {
      app.ui.ErrorReporter5.reportMessage(e.message)
    }
    super.onCreate(savedInstanceState)
    setContentView(R.layout.c4y)
    // Color 0 is fully transparent ARGB.
    window?.setStatusBarColor(0)
    // A missing view throws at once, so later null-safe calls only satisfy the nullable field
    // types.
    sheetRoot = findViewById<View>(R.id.t3_) ?: throw ExceptionInInitializerError()
    closeIcon = findViewById<TuxIconView>(R.id.jk7) ?: throw ExceptionInInitializerError()
    attributionList = findViewById<RecyclerView>(R.id.sam) ?: throw ExceptionInInitializerError()
    closeIcon?.let { ViewUtils5.setClickListener(it, onCloseListener) }
    attributionList?.let {
      it.adapter = EffectAttributionAdapter(attributions, AwS371S0200000_12(it, this, 150))
    }
  }

  override fun onStart() {
    super.onStart()

    findViewById<View>(R.id.fdf)?.let { sheet ->
      sheet.background = null
      BottomSheetBehavior.from(sheet).apply {
        // Peek height is 70% of screen height, truncated: a 2000 px screen gives 1400 px.
        peekHeight = (app.ui.ViewVisibility4.getScreenHeight(context) * 0.7).toInt()
        skipCollapsed = false
      }
    }

    val layoutParams =
        sheetRoot?.layoutParams as? FrameLayout.LayoutParams ?: return
    layoutParams.gravity = Gravity.BOTTOM
    sheetRoot?.let { ViewUtils5.setLayoutParams(it, layoutParams) }
  }
}
