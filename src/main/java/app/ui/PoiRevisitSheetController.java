/*
 * Builds a bottom sheet inside parentView and drives it. The caller sets the public configuration
 * fields, then calls attachToParent. That call inflates the sheet, applies colours, corners and
 * heights, and wires a BottomSheetBehavior with the shared bottomSheetCallback. It then adds the
 * content fragment, an optional scrim and finally the sheet to the parent. hide and expand mark
 * programmaticChange before moving the sheet, so the callback can tell swipes from programmatic
 * moves; pushFragment swaps the content fragment afterwards.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.foundation.fragment.BaseFragment;
import com.bytedance.tux.widget.RadiusLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiRevisitSheetController {
    /**
     * Created in attachToParent only when still null, so a behavior set beforehand is reused.
     */
    public BottomSheetBehavior<?> bottomSheetBehavior;
    /**
     * Reads swipeCallback, slideCallback, scrimView and programmaticChange back from this
     * controller.
     */
    public final PoiRevisitSheetBottomCallback bottomSheetCallback = new PoiRevisitSheetBottomCallback(this);
    public LinearLayout contentLayout;
    public Fragment contentFragment;
    public ViewGroup containerLayout;
    /**
     * When null, the content layout keeps its own background.
     */
    public Integer backgroundColor;
    /**
     * These four height limits are passed unchanged to the sheet layout during attach, nulls
     * included. Later changes do not reach the layout through this class.
     */
    public Double peekHeightRatio;
    public Integer peekHeight;
    public Double maxHeightRatio;
    public Integer maxHeight;
    public SheetParentLayout parentView;
    public View rootView;
    public RadiusLayout radiusLayout;
    /**
     * Ensures the corner radius setup runs only on the first attach.
     */
    public boolean initialized;
    public FragmentManager fragmentManager;
    public boolean hideable;
    public PoiRevisitSheetSwipeCallback swipeCallback;
    public PoiMapDetailSheetSlideCallback slideCallback;
    public boolean roundedCorners;
    public View dividerView;
    public SheetHandleView footerView;
    /**
     * True by default; when false, attach creates no scrim and scrimView stays as it was.
     */
    public boolean scrimEnabled = true;
    public BottomSheetFrame scrimView;
    public BottomSheetLayout sheetLayout;
    /**
     * Set by hide and expand. Cleared by the bottom callback once the sheet settles collapsed,
     * expanded or half-expanded.
     */
    public boolean programmaticChange;

    public final void attachToParent() {
        SheetParentLayout parent = this.parentView;
        // Attaching without parentView fails with a RuntimeException.
        if (parent == null) {
            throw new RuntimeException("ParentView is NULL or not CoordinatorLayout");
        }

        // Inflated without attaching, because the sheet is added to the parent at the very end,
        // after the scrim.
        View sheetView = ViewUtils2.inflate(ViewUtils2.getInflater(parent.getContext()), R.layout.cs, parent, false);
        this.rootView = sheetView;
        if (sheetView == null) {
            return;
        }
        this.radiusLayout = (RadiusLayout) sheetView.findViewById(R.id.s0w);
        this.contentLayout = (LinearLayout) sheetView.findViewById(R.id.fv0);
        ViewGroup containerLayout = (ViewGroup) sheetView.findViewById(R.id.ugi);
        this.containerLayout = containerLayout;
        if (containerLayout != null) {
            containerLayout.setTag(this);
        }
        this.sheetLayout = (BottomSheetLayout) sheetView.findViewById(R.id.fuz);
        this.dividerView = sheetView.findViewById(R.id.ua8);
        this.footerView = (SheetHandleView) sheetView.findViewById(R.id.ugo);
        // The theme colour goes on the rounded layout; backgroundColor, if set, goes on the inner
        // content layout.
        Integer sheetColor = ThemeAttrResolver2.resolveColor(R.attr.bw, parent.getContext());
        if (sheetColor != null) {
            int intValue = sheetColor;
            RadiusLayout radiusLayout4 = this.radiusLayout;
            if (radiusLayout4 != null) {
                radiusLayout4.setBackgroundColor(intValue);
            }
        }
        Integer num = this.backgroundColor;
        if (num != null) {
            int intValue = num;
            LinearLayout linearLayout3 = this.contentLayout;
            if (linearLayout3 != null) {
                linearLayout3.setBackgroundColor(intValue);
            }
        }
        SheetHandleView handleView = this.footerView;
        if (handleView != null) {
            // 0 and 8 are View.VISIBLE and View.GONE: the handle is shown whenever it exists, the
            // divider only with rounded corners.
            ViewUtils2.updateVisibility(handleView, 0);
        }
        View divider = this.dividerView;
        if (divider != null) {
            ViewUtils2.setVisibility(this.roundedCorners ? 0 : 8, divider);
        }

        // Rounded corners give the rounded layout a 12 dp margin; otherwise that margin is 0.
        if (this.roundedCorners) {
            RadiusLayout radiusLayout6 = this.radiusLayout;
            if (radiusLayout6 != null) {
                ParamUtils2.updateMargins(radiusLayout6, null, DimenUtils.roundToInt(DpConverter.dpToPx(12)), null, null);
            }
        } else {
            RadiusLayout radiusLayout5 = this.radiusLayout;
            if (radiusLayout5 != null) {
                ParamUtils2.updateMargins(radiusLayout5, null, DimenUtils.roundToInt(DpConverter.dpToPx(0)), null, null);
            }
        }
        if (this.bottomSheetBehavior == null) {
            this.bottomSheetBehavior = new BottomSheetBehavior<>();
        }

        View view = this.rootView;
        ViewGroup.LayoutParams pp = null;
        if (view != null) {
            pp = view.getLayoutParams();
        }
        // The behavior is set here only when the view's layout params are CoordinatorLayoutParams.
        // The sheet layout receives the behavior below either way.
        if (pp instanceof CoordinatorLayoutParams) {
            ((CoordinatorLayoutParams) pp).setBehavior(this.bottomSheetBehavior);
        }

        BottomSheetBehavior<?> behavior1 = this.bottomSheetBehavior;
        if (behavior1 != null) {
            behavior1.addBottomSheetCallback(this.bottomSheetCallback);
        }
        BottomSheetBehavior<?> behavior2 = this.bottomSheetBehavior;
        if (behavior2 != null) {
            behavior2.setHideable(this.hideable);
        }

        BottomSheetLayout bottomSheetLayout = this.sheetLayout;
        if (bottomSheetLayout != null) {
            bottomSheetLayout.setBehavior(this.bottomSheetBehavior);
            bottomSheetLayout.setMaxHeightRatio(this.maxHeightRatio);
            bottomSheetLayout.setMaxHeight(this.maxHeight);
            bottomSheetLayout.setPeekHeightRatio(this.peekHeightRatio);
            bottomSheetLayout.setPeekHeight(this.peekHeight);
            bottomSheetLayout.setInitHeightRatio(null);
        }
        // The first fragment goes into the container under the fixed tag only when both
        // fragmentManager and contentFragment are set.
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager != null) {
            Fragment fragment = this.contentFragment;
            if (fragment != null) {
                FragmentTransactionHelper fragmentTransactionHelper = fragmentManager.LJIIJ();
                fragmentTransactionHelper.addFragment(R.id.ugi, fragment, "content_fragment_tag");
                fragmentTransactionHelper.commit();
            }
        }

        if (!this.initialized) {
            RadiusLayout radiusLayout7 = this.radiusLayout;
            if (radiusLayout7 != null) {
                // The first two radii are 16 dp, the last two 0.
                radiusLayout7.setCornerRadii(DpConverter.dpToPx(16), DpConverter.dpToPx(16), 0.0F, 0.0F);
            }
            this.initialized = true;
        }

        if (this.scrimEnabled) {
            Context context = parent.getContext();
            BottomSheetFrame scrim = new BottomSheetFrame(context);
            Integer scrimColor = ThemeAttrResolver2.resolveColor(R.attr.ym, context);
            if (scrimColor != null) {
                scrim.setBackgroundColor(scrimColor);
            }
            // full size over the parent
            CoordinatorLayoutParams scrimParams = new CoordinatorLayoutParams(-1, -1);
            ViewHelper.prepareView(scrim);
            scrim.setLayoutParams(scrimParams);
            ViewHelper.prepareView(scrim);
            // The scrim starts transparent, clickable and GONE (8).
            scrim.setAlpha(0.0F);
            scrim.setClickable(true);
            ViewUtils2.applyVisibility(scrim, 8);
            scrim.setHalfInitial(false);
            this.scrimView = scrim;
            // The scrim is added before the sheet, so the sheet is the later child and sits above
            // it.
            parent.addView(scrim);
        }
        sheetView.setElevation(DpConverter.dpToPx(2));
        parent.addView(sheetView);
    }

    public final void hide() {
        // Set before the change, so the bottom callback reports the resulting settle as not
        // user-driven.
        this.programmaticChange = true;
        BottomSheetLayout sheetLayout = this.sheetLayout;
        // With layout enabled, hiding is left to the sheet layout's next pass via layoutDirty.
        // Only otherwise is the behavior state set to 4. With neither present, nothing moves.
        if (sheetLayout != null && sheetLayout.layoutEnabled) {
            sheetLayout.layoutDirty = true;
            sheetLayout.requestLayout();
        } else if (this.bottomSheetBehavior != null) {
            this.bottomSheetBehavior.setState(4);

        }
    }

    public final void expand() {
        this.programmaticChange = true;
        BottomSheetBehavior<?> behavior = this.bottomSheetBehavior;
        if (behavior != null) {
            // 3 is the expanded state.
            behavior.setState(3);
        }
    }

    public final void pushFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager != null) {
            // The tag suffix is one above the value LJJLIIIIJ() returns; for example, a return of
            // 1 gives content_fragment_tag_2.
            int peekIndex = fragmentManager.LJJLIIIIJ() + 1;
            String fragmentTag = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("content_fragment_tag_").append(peekIndex));
            FragmentTransactionHelper transaction = fragmentManager.LJIIJ();

            // The pushed fragment replaces whatever currently occupies the content container.
            transaction.replaceFragment(R.id.ugi, fragment, fragmentTag);

            transaction.commit();
        }
    }

    public final int getVisiblePeekHeight() {
        BottomSheetLayout bottomSheetLayout = this.sheetLayout;
        if (bottomSheetLayout != null) {
            // Example: a real peek of 400 px with a 30 px offset gives 370. Without a sheet layout
            // the result is 0.
            return bottomSheetLayout.getRealPeekHeight() - PoiSheetHeightUtils.getPeekHeightOffset();
        }
        return 0;
    }
}
