/*
 * Renders a popup block as a row of up to three action buttons. createView inflates the row, reads
 * the left, center and right elements from the block by key, has the registered popup service turn
 * each into a button, and adds them in that order. onEnabledChanged later finds the buttons again
 * by the key stored as each button's tag.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockFormat;
import com.ss.android.ugc.tiktok.lite.R;

public final class ActionBlockView extends PopupBlockView2 {


    /**
     * Set by createView once the row view is found; onEnabledChanged reads it, so createView must
     * run first.
     */
    public ActionLayoutBinding bindings;


    public ActionBlockView(Context context, ActionListener17 listener, UniversalPopupBlock block) {
        super(context, listener, block);
    }


    @Override
    public final FrameLayout createView() {
        FrameLayout layoutContainer = new FrameLayout(context);

        LayoutInflater inflater = ViewUtils5.layoutInflaterFor(context);
        // Inflated without attaching, then added to the outer frame by hand on the next line.
        View content = ViewUtils5.inflateLayout(inflater, R.layout.f8, layoutContainer, false);
        layoutContainer.addView(content);
        LinearLayout actionLayout;
        if ((actionLayout = (LinearLayout) ViewFinder.findView(R.id.wa, content)) != null) {

            // The root is cast to ConstraintLayout without a check, so the layout's top-level view
            // must be one.
            bindings = new ActionLayoutBinding((ConstraintLayout) content, actionLayout);

            // Blocks with more than three elements get no action row
            if (block.getElements().size() > 3) {
                return layoutContainer;
            }

            UniversalPopupBlockElement element;

            // Elements are read by fixed key; a missing key, or a button that cannot be built,
            // just leaves that slot out of the row.
            element = (UniversalPopupBlockElement) block.getElements().get("action_left");

            TuxButton leftButton;

            if (element != null) {

                if ((leftButton = buildActionButton(element, "action_left")) != null) {
                    ViewGroup.LayoutParams params = leftButton.getLayoutParams();

                    // The 8 dp right margin depends on the total element count, not on which keys
                    // exist: with action_left and action_right (size 2) the left button gets the
                    // gap, while the center button needs a size above 2.
                    if (block.getElements().size() > 1) {
                        if ((params instanceof ViewGroup.MarginLayoutParams)) {
                            ((ViewGroup.MarginLayoutParams) params).rightMargin = DimensionUtils2.toPx(DpConverter2.toDp(8));
                        }
                    }


                    bindings.actionLayout.addView(leftButton);
                }
            }




            TuxButton centerButton;

            element = (UniversalPopupBlockElement) block.getElements().get("action_center");

            if (element != null) {

                if ((centerButton = buildActionButton(element, "action_center")) != null) {

                    ViewGroup.LayoutParams params = centerButton.getLayoutParams();

                    // With all three buttons present (size 3) the center button gets the 8 dp gap
                    // before the right one; the right button gets no margin because it ends the
                    // row.
                    if (block.getElements().size() > 2) {
                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) params).rightMargin = DimensionUtils2.toPx(DpConverter2.toDp(8));
                        }
                    }

                    bindings.actionLayout.addView(centerButton);
                }
            }

            TuxButton rightButton;

            element = (UniversalPopupBlockElement) block.getElements().get("action_right");

            if (element != null) {
                if ((rightButton = buildActionButton(element, "action_right")) != null) {

                    bindings.actionLayout.addView(rightButton);
                }
            }


            // Format styling needs the registered service, the same one that built the buttons;
            // without it the row keeps the layout's own margins, padding and background.
            if (UniversalPopupRegistrar.popupService != null) {
                PopupViews.applyFormat(context, (UniversalPopupBlockFormat) block.getFormat(), bindings.rootView);
            }


        } else {
            int viewId = R.id.wa;
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(viewId)));
        }
        return layoutContainer;
    }


    /**
     * Returns a button for the four known subtypes, and null for any other subtype, when no popup
     * service is registered, or when the service returns null.
     */
    public final TuxButton buildActionButton(UniversalPopupBlockElement element, String str) {
        String subtype = element.getSubtype();
        switch (subtype) {
            case "destructive":
                break;
            case "secondary":
                break;
            case "primary":
                break;
            case "borderless":
                break;
            default:
                return null;
        }

        PopupViews service;
        if ((service = UniversalPopupRegistrar.popupService) != null) {
            TuxButton button = service.createButton(element, block.getId(), context, actionListener, 3);
            if (button != null) {

                // The key tag is how onEnabledChanged finds this button later.
                button.setTag(str);
                // A width of 0 with weight 1 makes LinearLayout split the row width equally among
                // the buttons; -2 is WRAP_CONTENT for the height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(0))), -2);
                params.weight = 1.0f;
                // Vertical padding is 14 dp after conversion; horizontal padding is cleared to 0.
                button.setPadding(0, DimensionUtils2.toPx(DpConverter2.toDp(14)), 0, DimensionUtils2.toPx(DpConverter2.toDp(14)));
                ViewUtils5.applyLinearLayoutParams(button, params);

                return button;
            }
            return button;
        }
        return null;
    }


    @Override
    public final void onEnabledChanged(boolean z) {
        ActionLayoutBinding binding;

        TuxButton leftTag;
        if (bindings == null) {
            binding = null;
        } else {
            binding = bindings;
        }

        if ((leftTag = (TuxButton) binding.actionLayout.findViewWithTag("action_left")) != null) {
            leftTag.setEnabled(z);
        }


        TuxButton centerTag;
        if (bindings == null) {
            binding = null;
        } else {
            binding = bindings;
        }
        centerTag = (TuxButton) binding.actionLayout.findViewWithTag("action_center");
        if (centerTag != null) {
            centerTag.setEnabled(z);
        }


        TuxButton rightTag;
        if (bindings == null) {
            binding = null;
        } else {
            binding = bindings;
        }
        rightTag = (TuxButton) binding.actionLayout.findViewWithTag("action_right");

        if (rightTag != null) {
            rightTag.setEnabled(z);
        }

    }
}
