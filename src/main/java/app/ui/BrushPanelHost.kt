/*
 * Builds a bottom-bar panel fragment: it inflates its layout, gives five views their own
 * BrushToolClickListener told apart by an index from 0 to 4, and binds two state properties to
 * callbacks. onShow reads the CropParams state only to hide views, never to show them again.
 * Compact mode hides the primary button and the hint. A false footerEnabled flag hides the footer.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32

class BrushPanelHost : BaseFragment2<CropParams, CommentImageEditBottomBarActions>() {
    val primaryButton = LazyFactory2.create(AwS559S0100000_32(this, 80))
    val secondaryButton = LazyFactory2.create(AwS559S0100000_32(this, 78))
    val hintView = LazyFactory2.create(AwS559S0100000_32(this, 77))
    val toggleView = LazyFactory2.create(AwS559S0100000_32(this, 79))
    val footerView = LazyFactory2.create(AwS559S0100000_32(this, 76))

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = ViewHelper
        .inflate(inflater, R.layout.ev1, container, false) as ViewGroup

    override fun onShow() {
        if ((this.getStateHolder().state as CropParams).compactMode) {
            // 8 is View.GONE, so the hidden views also take no layout space.
            ViewHelper.setVisibility(8, primaryButton.getValue() as View)
            ViewHelper.setVisibility(8, hintView.getValue() as View)
        }
        if (!(this.getStateHolder().state as CropParams).footerEnabled) {
            ViewHelper.setVisibility(8, footerView.getValue() as View)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indices pair with views as 0 primary, 1 secondary, 2 hint, 3 footer, 4 toggle; keep each
        // pairing if views are added or reordered.
        ViewHelper.setClickListener(BrushToolClickListener(this, 0), primaryButton.getValue() as View)
        ViewHelper.setClickListener(BrushToolClickListener(this, 1), secondaryButton.getValue() as View)
        ViewHelper.setClickListener(BrushToolClickListener(this, 2), hintView.getValue() as View)
        ViewHelper.setClickListener(BrushToolClickListener(this, 3), footerView.getValue() as View)
        ViewHelper.setClickListener(BrushToolClickListener(this, 4), toggleView.getValue() as View)
        // Two bindings on the same state holder, each watching its own property with its own
        // callback object.
        BaseFragment2.bindState(
            this,
            this.getStateHolder(),
            StickerEditEnableProperty.INSTANCE,
            AwS594S0100000_32(this, 56)
        )
        BaseFragment2.bindState(this, this.getStateHolder(), StickerBrushCheckedProperty.INSTANCE, AwS594S0100000_32(this, 57))
    }

}
