/*
 * Sizes the product-page creator sheet once its kit view is ready. updateHeight first shows the
 * sheet container, then either schedules a delayed runnable on the previous sheet view or makes
 * the container wrap its content. The choice reads the widget's view model, its half-screen flag,
 * its bottom-sheet state and the pdpCreatorSheetHeightFix setting.
 */
package app.ui;

import Y.ARunnableS103S0100000_18;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpCreatorSheetWidget;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpFunctionSettings;

public final class PdpCreatorSheetHeightAction extends KitLinkedNode {

	public final PdpCreatorSheetWidget widget;

	public final int mode;

	public PdpCreatorSheetHeightAction(PdpCreatorSheetWidget widget, int mode) {
		this.widget = widget;
		this.mode = mode;
	}

	@Override
	public final void updateHeight(KitView kitView) {

		RadiusLayout layout = widget.sheetContainer;
		if (layout != null) {
			// Runs before either branch, so the container is shown even when resizing is deferred;
			// 0 is View.VISIBLE's value.
			ViewUtils5.setVisibility(0, layout);
		}

		// Deferred when the sheet is not ready in expanded mode, or, with the fix setting on, when
		// expanded and half-screen or the sheet state is not 3. E.g. ready, setting off: wrap
		// content.
		if ((!widget.getViewModel().isCreatorSheetReady() && (mode == PdpCreatorSheetWidget.MODE_EXPANDED)) || (EcPdpFunctionSettings.LIZ().pdpCreatorSheetHeightFix && ((mode == PdpCreatorSheetWidget.MODE_EXPANDED && widget.isHalfScreen) || (widget.bottomSheetBehavior.getState() != 3)))) {
			PdpCreatorSheetWidget component = widget;
			HybridSheetView spark = component.previousSheetSpark;
			if (spark != null) {
				// Nothing is scheduled when no previous sheet view exists; the post uses a delay
				// of 300.
				HandlerHook.viewPostDelay(spark, new ARunnableS103S0100000_18(component, 56), 300L);
			}



		} else {
			View container = widget.sheetContainer;
			if (container != null) {
				ViewGroup.LayoutParams params = container.getLayoutParams();
				if (params != null) {
					// -2 is ViewGroup.LayoutParams.WRAP_CONTENT; a container with no layout params
					// keeps its size.
					params.height = -2;
				}
			}

		}

	}

}
