/*
 * Two layout-change callbacks share this class, and the type field picks which one runs. Type 0
 * runs once: it detaches from the scroll container, then either shows a view and sets a footer's
 * height to 70dp, or hides that view, depending on whether the container can still scroll down.
 * Type 1 runs on each height change: it adds up the heights the form needs, and if they exceed the
 * new height it shifts the first layout up by the overflow and changes the second layout's bottom
 * margin.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterEmailPageAssem;

/**
 * What first, second and third hold depends on type. For 0 they are the scroll container, the view
 * to show or hide, and the view whose height is set. For 1 they are two LinearLayouts and the
 * EnterEmailPageAssem that supplies the sizes.
 */
public class FooterLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    public FooterLayoutChangeListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.type) {
            case 0:
                ((ScrollContainerView) this.first).removeOnLayoutChangeListener(this);
                // The listener is removed before the check, so this branch acts on the first
                // layout only. canScrollVertically(1) tells whether content extends below the
                // visible area.
                if (((ScrollContainerView) this.first).canScrollVertically(1)) {
                    // 0 is the value of View.VISIBLE. The 70dp height is converted to pixels and
                    // rounded.
                    ViewUtils2.setVisibility(0, (View) this.second);
                    ViewGroup.LayoutParams footerLayoutParams = ((View) this.third).getLayoutParams();
                    footerLayoutParams.height = DimenUtils3.roundToInt(DpConverter.toPx(70));
                    ViewUtils2.setLayoutParams((View) this.third, footerLayoutParams);
                    return;
                } else {
                    // 4 is the value of View.INVISIBLE, so the view keeps its space in the layout
                    // but is not drawn.
                    ViewUtils2.setVisibility(4, (View) this.second);
                    return;
                }
            case 1:
                // i9 is the new height (bottom minus top) and i10 is the old one. If the height is
                // unchanged the method returns early and does nothing.
                int i9 = i4 - i2;
                int i10 = i8 - i6;
                if (i10 == i9) {
                    return;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                ViewGroup.LayoutParams layoutParams = ((LinearLayout) this.first).getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                int measuredHeight = ((LinearLayout) this.first).getMeasuredHeight() + (marginLayoutParams != null ? marginLayoutParams.topMargin : 0) + (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0);
                ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
                ViewGroup.LayoutParams layoutParams2 = ((LinearLayout) this.second).getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                }
                int measuredHeight2 = ((LinearLayout) this.second).getMeasuredHeight() + (marginLayoutParams2 != null ? marginLayoutParams2.topMargin : 0) + (marginLayoutParams2 != null ? marginLayoutParams2.bottomMargin : 0);
                // Despite the name, this holds the content view's top padding plus its bottom
                // padding.
                int paddingBottom = ((EnterEmailPageAssem) this.third).getContentView().getPaddingTop() + ((EnterEmailPageAssem) this.third).getContentView().getPaddingBottom();
                ViewGroup.LayoutParams contentLayoutParams = ((EnterEmailPageAssem) this.third).getContentView().getLayoutParams();
                int i11 = contentLayoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) contentLayoutParams).topMargin : 0;
                ViewGroup.LayoutParams layoutParams3 = ((EnterEmailPageAssem) this.third).getContentView().getLayoutParams();
                int contentBottomMargin = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams3).bottomMargin : 0;
                int i12 = i11 + contentBottomMargin;
                int gap = DimenUtils3.roundToInt(DpConverter.toPx(20));
                View messageBanner = ((EnterEmailPageAssem) this.third).messageBanner;
                // The banner adds bannerHeight plus a 20dp gap only when the banner exists and its
                // visibility is not 0 (View.VISIBLE); otherwise it adds nothing.
                int measuredHeight3 = messageBanner != null && messageBanner.getVisibility() != 0 ? ((Number) ((EnterEmailPageAssem) this.third).bannerHeight.getValue()).intValue() + gap : 0;
                // Amount by which the content overflows the new height
                int i13 = measuredHeight + measuredHeight2 + paddingBottom + i12 + measuredHeight3 - i9;
                // Example: the first block is 320px with margins, the second 100px, padding 40px,
                // margins 0, no banner. Against a new height of 400 the overflow is 60, so the
                // first block moves up 60px. At a height of 800 the overflow is -340 and the block
                // is reset to 0.
                if (i13 > 0) {
                    ViewUtils2.setTranslationY((LinearLayout) this.first, -(float) i13);
                    ViewGroup.MarginLayoutParams marginLayoutParams3 = null;
                    ViewGroup.LayoutParams layoutParams4 = ((LinearLayout) this.second).getLayoutParams();
                    if (layoutParams4 instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams4;
                    }
                    // Only margin-capable params take the extraSpacing bottom margin.
                    // requestLayout is called either way.
                    if (marginLayoutParams3 != null) {
                        marginLayoutParams3.bottomMargin = ((Number) ((EnterEmailPageAssem) this.third).extraSpacing.getValue()).intValue();
                    }
                    ((LinearLayout) this.second).requestLayout();
                } else {
                    // With no overflow, any earlier shift is undone and the regular
                    // buttonBottomMargin is restored.
                    ViewUtils2.setTranslationY((LinearLayout) this.first, 0.0f);
                    ViewGroup.MarginLayoutParams marginLayoutParams4 = null;
                    ViewGroup.LayoutParams layoutParams5 = ((LinearLayout) this.second).getLayoutParams();
                    if (layoutParams5 instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams5;
                    }
                    if (marginLayoutParams4 != null) {
                        marginLayoutParams4.bottomMargin = ((Number) ((EnterEmailPageAssem) this.third).buttonBottomMargin.getValue()).intValue();
                    }
                    ((LinearLayout) this.second).requestLayout();
                }
                return;
            default:
                return;
        }
    }
}
