/*
 * Shows a cover-selection screen. It inflates its layout under the current theme, looks up its
 * views once the view exists, and then keeps them in step with the state store. Every view field
 * stays null until onViewCreated assigns it, so all uses go through safe calls.
 * SafeVideoCoverCallback and SafeVideoCoverCallbackAlt write bitmaps into the public coverGrid and
 * coverPicker fields. When the view is destroyed, the preview's bitmap cache is cleared.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CoverSelectFragment : BaseFragment2<AddDraftsStates, AddDraftsActions>() {
    var rootFrame: FrameLayout? = null
    var optionsBar: LinearLayout? = null
    var actionBar: LinearLayout? = null
    var coverPicker: CropImageView? = null
    var coverGrid: CropImageView? = null
    var coverPreview: CropImageView? = null
    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var hintText: TuxTextView? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewGroup {
        // The theme is applied before inflation because theme attributes are resolved while the
        // layout is inflated.
        setTheme(ThemeManager.currentTheme)
        return ViewUtils.inflate(inflater, R.layout.er3, group, false) as ViewGroup
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        rootFrame = view.findViewById(R.id.d5g)
        optionsBar = view.findViewById(R.id.v_k)
        actionBar = view.findViewById(R.id.gnw)
        coverPreview = view.findViewById(R.id.fsn)
        coverGrid = view.findViewById(R.id.m1b)
        coverPicker = view.findViewById(R.id.swe)
        titleText = view.findViewById(R.id.a5h)
        subtitleText = view.findViewById(R.id.fs1)
        hintText = view.findViewById(R.id.fs5)

        val backBtn = view.findViewById<View>(R.id.a5g)
        // The back button is registered through clickToDismiss with a callback that does nothing.
        clickToDismiss({ }, backBtn)
        // Apply the configured corner radius to the button's gradient background.
        if (!ThemeManager.useSecondaryStyle) {
            val background = backBtn.background
            if (background is GradientDrawable) {
                val drawable = background
                // Only a GradientDrawable background gets the radius. The setting value is cast to
                // Number, so a non-numeric value throws ClassCastException here.
                drawable.cornerRadius = DpConverter.dpToPx((CommonInvestigation.settingHolderH.value as Number).toInt()).toFloat()
            }
        }

        // Only a count of exactly zero matches the when, and it hides the title, picker and hint.
        // Any other count leaves their visibility as it is.
        collectState(stateStore(), DraftsCountProperty, Lifecycle.State.STARTED) { count ->
            when {
                count == 0 -> {
                    titleText?.isVisible = false
                    coverPicker?.isVisible = false
                    hintText?.isVisible = false
                }
            }
        }
        // Each emitted drafts item replaces the preview image with the URI of its cover.
        collectState(stateStore(), DraftsProperty, Lifecycle.State.STARTED) { item ->
            coverPreview?.setImageURI(item.cover.uri)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the cached bitmaps are cleared. The coverPreview field itself keeps its value.
        coverPreview?.let { it.bitmapCache.clear() }
    }
}
