/*
 * Builds an alert dialog whose layout is put together in onCreate from the settings held by an
 * AlertController. onCreate installs the content layout, then places an optional custom view, the
 * message or a list, up to three buttons and the title with its icon. It then adjusts spacers,
 * list padding and edge insets to match which panels stayed visible, and finally binds the list
 * adapter and checks the preselected item. Because onCreate only reads the controller's fields,
 * settings take effect when set before the dialog is created. setTitle also updates a title view
 * that already exists, and key events are offered to the dialog's scroll view first.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.tiktok.lite.R;

public class AlertDialog2 extends BaseDialog4 implements DialogInterface {

    /**
     * Holds every setting and view reference that onCreate reads or fills in; it is built once, in
     * the constructor, from this dialog and its window.
     */
    public final AlertController alertController;

    public AlertDialog2(Context context, int themeResId) {
        // The theme is resolved before the superclass constructor runs, so the dialog is created
        // with the final theme id.
        super(context, resolveDialogTheme(themeResId, context));
        this.alertController = new AlertController(getContext(), this, getWindow());
    }

    /**
     * A resource id carries its package in the top byte, so any id with a nonzero top byte is
     * returned as is. For example 0x7f0e0001 has top byte 0x7f and is kept, while 0 has top byte 0
     * and falls back to the resource id resolved for the theme attribute R.attr.b7b.
     */
    public static int resolveDialogTheme(int themeResId, Context context) {
        if (((themeResId >>> 24) & 0xff) >= 1) {
            return themeResId;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.b7b, outValue, true);
            return outValue.resourceId;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertController controller = this.alertController;

        int layoutResource = controller.LJJIJ == 0
                ? controller.LJJIIZI
                : controller.LJJIIZI;

        // The content layout must be set first, because every later findView lookup searches the
        // views it inflates.
        controller.LIZIZ.setContentView(layoutResource);

        View customView2;
        boolean hasTextInputs;

        // The title, content and button containers found directly under this panel serve as the
        // second choice when the containers are resolved below.
        View topPanel = ViewUtils5.findView(controller.LIZJ, R.id.pgc);

        View titleContainerFixed = topPanel.findViewById(R.id.xj1);
        View contentContainerFixed = topPanel.findViewById(R.id.ej3);
        View buttonContainerFixed = topPanel.findViewById(R.id.cv2);
        ViewGroup topPanel2 = (ViewGroup) topPanel.findViewById(R.id.f13);
        // A ready-made view in LJII takes precedence over the layout resource LJIIIIZZ. The
        // inflated view only borrows topPanel2 for its layout params and is attached later, so
        // hasTextInputs ends up true exactly when a custom view exists.
        if (controller.LJII != null) {
            customView2 = controller.LJII;
            hasTextInputs = true;
        } else if (controller.LJIIIIZZ != 0) {
            customView2 = ViewUtils5.inflate(ViewUtils5.getInflater(controller.LIZ), controller.LJIIIIZZ, topPanel2, false);
            hasTextInputs = (customView2 != null);
        } else {
            customView2 = null;
            hasTextInputs = false;
        }

        boolean hasCustomView = hasTextInputs;
        // The flag 131072 is set on LIZJ unless a custom view exists and AlertController.LIZ
        // returns true for it.
        if (!hasCustomView || !AlertController.LIZ(customView2)) {
            controller.LIZJ.setFlags(131072, 131072);
        }

        if (hasCustomView) {
            ViewGroup customPanel2 = (ViewGroup) ViewUtils5.findView(controller.LIZJ, R.id.f0x);
            // The custom view fills the panel in both directions, since -1 is MATCH_PARENT.
            customPanel2.addView(customView2, new ViewGroup.LayoutParams(-1, -1));
            if (controller.LJIIIZ) {
                customPanel2.setPadding(0, 0, 0, 0);
            }
            // With a list also present, zero weight stops this panel from sharing leftover height;
            // the cast requires topPanel2 to sit in a LinearLayout.
            if (controller.LJI != null) {
                ((LinearLayout.LayoutParams) topPanel2.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // Hiding the panel here is what makes hasContentPanel false further down.
            ViewUtils5.setGroupVisibility(8, topPanel2);
        }

        View customTitlePanel = topPanel2.findViewById(R.id.xj1);
        View alertParent = topPanel2.findViewById(R.id.ej3);
        View alertButtonsGroup = topPanel2.findViewById(R.id.cv2);

        // Each container is picked by AlertController.LIZJ from the copy inside topPanel2 and the
        // matching copy found directly under topPanel.
        ViewGroup titleContainer2 = AlertController.LIZJ(customTitlePanel, titleContainerFixed);
        ViewGroup alertParent2 = AlertController.LIZJ(alertParent, contentContainerFixed);
        ViewGroup alertButtonsGroup2 = AlertController.LIZJ(alertButtonsGroup, buttonContainerFixed);

        // Focus and nested scrolling are turned off on the scroll view; key events reach it
        // through onKeyDown and onKeyUp.
        controller.LJIL = (ObservableScrollView2) ViewUtils5.findView(controller.LIZJ, R.id.tdb);
        controller.LJIL.setFocusable(false);
        controller.LJIL.setNestedScrollingEnabled(false);

        controller.LJJIII = (TextView) alertParent2.findViewById(android.R.id.message);
        if (controller.LJJIII != null) {
            // Only null counts as no message, so an empty but non-null message is still set and
            // kept.
            boolean isTextSetNonEmpty = controller.LJFF != null;

            if (isTextSetNonEmpty) {
                controller.LJJIII.setText(controller.LJFF);
            } else {
                // Without a message, the message view is hidden and removed from the scroll view,
                // with the removal point recorded first. A list then takes the scroll view's slot
                // in its parent at the same index; with no list, the whole content parent is
                // hidden.
                ViewUtils5.setTextVisibility(controller.LJJIII, 8);
                ViewGroup textScrollView = controller.LJIL;
                TextView messageView = controller.LJJIII;
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(textScrollView, messageView);
                textScrollView.removeView(messageView);

                if (controller.LJI != null) {
                    ViewGroup parent = (ViewGroup) controller.LJIL.getParent();
                    int indexOf = parent.indexOfChild(controller.LJIL);
                    ViewUtils5.prepareInsertAt(indexOf, parent);
                    PaddedListView listView = controller.LJI;
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
                    parent.addView(listView, indexOf, lp);
                } else {
                    ViewUtils5.setGroupVisibility(8, alertParent2);
                }
            }
        }

        // Bit mask of visible buttons: 1 positive, 2 negative, 4 neutral
        int buttonFlags;
        controller.LJIIJ = (Button) alertButtonsGroup2.findViewById(android.R.id.button1);
        ViewUtils5.applyButtonStyle(controller.LJIIJ, controller.LJJIL);
        // A button stays visible when it has either text or an icon. For example, a positive
        // button with text and no icon is shown and sets buttonFlags to 1.
        if (TextUtils.isEmpty(controller.LJIIJJI) && controller.LJIILIIL == null) {
            ViewUtils5.setButtonVisibility(controller.LJIIJ, 8);
            buttonFlags = 0;
        } else {
            controller.LJIIJ.setText(controller.LJIIJJI);
            if (controller.LJIILIIL != null) {
	            // The icon gets square bounds of LIZLLL pixels per side and is drawn at the
	            // button's left.
	            controller.LJIILIIL.setBounds(0, 0, controller.LIZLLL, controller.LIZLLL);
	            controller.LJIIJ.setCompoundDrawables(controller.LJIILIIL, null, null, null);
            }
            ViewUtils5.setButtonVisibility(controller.LJIIJ, 0);
            buttonFlags = 1;
        }
        controller.LJIILJJIL = (Button) alertButtonsGroup2.findViewById(android.R.id.button2);
        ViewUtils5.applyButtonStyle(controller.LJIILJJIL, controller.LJJIL);
        if (TextUtils.isEmpty(controller.LJIILL) && controller.LJIIZILJ == null) {
            ViewUtils5.setButtonVisibility(controller.LJIILJJIL, 8);
        } else {
            controller.LJIILJJIL.setText(controller.LJIILL);
            if (controller.LJIIZILJ != null) {
	            controller.LJIIZILJ.setBounds(0, 0, controller.LIZLLL, controller.LIZLLL);
	            controller.LJIILJJIL.setCompoundDrawables(controller.LJIIZILJ, null, null, null);
            }
            ViewUtils5.setButtonVisibility(controller.LJIILJJIL, 0);
            // Flags accumulate with OR, so positive plus neutral gives 1 | 4 = 5.
            buttonFlags |= 2;
        }
        controller.LJIJ = (Button) alertButtonsGroup2.findViewById(android.R.id.button3);
        ViewUtils5.applyButtonStyle(controller.LJIJ, controller.LJJIL);
        if (TextUtils.isEmpty(controller.LJIJI) && controller.LJIJJLI == null) {
            ViewUtils5.setButtonVisibility(controller.LJIJ, 8);
        } else {
            controller.LJIJ.setText(controller.LJIJI);
            if (controller.LJIJJLI != null) {
	            controller.LJIJJLI.setBounds(0, 0, controller.LIZLLL, controller.LIZLLL);
	            controller.LJIJ.setCompoundDrawables(controller.LJIJJLI, null, null, null);
            }
            ViewUtils5.setButtonVisibility(controller.LJIJ, 0);
            buttonFlags |= 4;
        }

        Context context = controller.LIZ;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.b7_, outValue, true);
        // A boolean theme attribute resolves to nonzero data when true.
        boolean centerSingleButton = outValue.data != 0;
        if (centerSingleButton && 1 != 0) {
            // Only an exact single-button value reaches AlertController.LIZIZ. With 5 (positive
            // and neutral), no branch matches and neither button is passed to it.
            if (buttonFlags == 1) {
                AlertController.LIZIZ(controller.LJIIJ);
            } else if (buttonFlags == 2) {
                AlertController.LIZIZ(controller.LJIILJJIL);
            } else if (buttonFlags == 4) {
                AlertController.LIZIZ(controller.LJIJ);
            }
        }

        // With no buttons at all, the bar is hidden, and hasButtonPanel reads that back below.
        if (buttonFlags == 0) {
            ViewUtils5.setGroupVisibility(8, alertButtonsGroup2);
        }

        // A custom title view LJJIIJ goes first in the title container at full width and
        // wrap-content height (-1, -2), and the R.id.xd4 view is hidden.
        if (controller.LJJIIJ != null) {
            ViewGroup titleContainer = titleContainer2;
            ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(-1, -2);
            titleContainer.addView(controller.LJJIIJ, 0, lp2);
            ViewUtils5.setViewVisibility(8, ViewUtils5.findView(controller.LIZJ, R.id.xd4));
        } else {
            controller.LJJIFFI = (ImageView) ViewUtils5.findView(controller.LIZJ, android.R.id.icon);

            // The title shows only when its text is non-empty and LJJIJL is true. The icon comes
            // from resource LJJ if nonzero, else from drawable LJJI; with neither, the title view
            // copies the icon's padding and the icon is hidden.
            if (!TextUtils.isEmpty(controller.LJ) && controller.LJJIJL) {
                controller.LJJII = (TextView) ViewUtils5.findView(controller.LIZJ, R.id.an3);
                controller.LJJII.setText(controller.LJ);
                if (controller.LJJ != 0) {
                    controller.LJJIFFI.setImageResource(controller.LJJ);
                } else {
                    if (controller.LJJI != null) {
                        controller.LJJIFFI.setImageDrawable(controller.LJJI);
                    } else {
	                    controller.LJJII.setPadding(controller.LJJIFFI.getPaddingLeft(), controller.LJJIFFI.getPaddingTop(), controller.LJJIFFI.getPaddingRight(), controller.LJJIFFI.getPaddingBottom());
                        ViewUtils5.setImageVisibility(8, controller.LJJIFFI);
                    }
                }
            } else {
                // Otherwise R.id.xd4, the icon and the title container are all hidden, so
                // hasTopPanel becomes false.
                View titleTemplate = ViewUtils5.findView(controller.LIZJ, R.id.xd4);
	            ViewUtils5.setViewVisibility(8, titleTemplate);
                ViewUtils5.setImageVisibility(8, controller.LJJIFFI);
                ViewGroup titleContainer3 = titleContainer2;
                ViewUtils5.setGroupVisibility(8, titleContainer3);
            }
        }

        // Visibility 8 is View.GONE, so these flags record which panels the steps above hid.
        boolean hasContentPanel = topPanel2.getVisibility() != 8;
        boolean hasTopPanel = titleContainer2 != null && titleContainer2.getVisibility() != 8;
        boolean hasButtonPanel = alertButtonsGroup2.getVisibility() != 8;

        // Without buttons, the spacer R.id.wvg in the content parent is made visible when the
        // layout has it.
        if (!hasButtonPanel) {
            View buttonSpacer = alertParent2.findViewById(R.id.wvg);
            if (buttonSpacer != null) {
                ViewUtils5.setViewVisibility(0, buttonSpacer);
            }
        }

        // With a title, the scroll view clips to its padding, and the title spacer R.id.x_h is
        // shown only when a message or a list follows. Without a title, spacer R.id.wvh in the
        // content parent is shown instead.
        if (hasTopPanel) {
            ViewGroup scrollView = controller.LJIL;
            if (scrollView != null) {
                scrollView.setClipToPadding(true);
            }
            if (controller.LJFF != null || controller.LJI != null) {
                View titleSpacer = titleContainer2.findViewById(R.id.x_h);
                if (titleSpacer != null) {
                    ViewUtils5.setViewVisibility(0, titleSpacer);
                }
            }
        } else {
            View spacer = alertParent2.findViewById(R.id.wvh);
            if (spacer != null) {
                ViewUtils5.setViewVisibility(0, spacer);
            }
        }
        PaddedListView vlistView = controller.LJI;
        if (vlistView instanceof PaddedListView) {
            PaddedListView listView = (PaddedListView) vlistView;
            // Padding is replaced only on an edge that lacks its panel. For example, with a title
            // but no buttons, the top padding is kept and the bottom becomes
            // bottomPaddingNoButtons.
            if (!hasButtonPanel || !hasTopPanel) {
                listView.setPadding(listView.getPaddingLeft(), hasTopPanel ? listView.getPaddingTop() : listView.topPaddingNoTitle, listView.getPaddingRight(), hasButtonPanel ? listView.getPaddingBottom() : listView.bottomPaddingNoButtons);
            }
        }

        // When the custom panel is hidden, the list, or else the scroll view, is passed to
        // InsetsUtils.applyInsets with a mask of 1 for a title and 2 for buttons (1 | 2 when both
        // show). Views R.id.tda and R.id.td_, when present, are then handed with the content
        // parent to ViewUtils5.relocateView.
        if (!hasContentPanel) {
            ViewGroup topVisible2 = controller.LJI;
            if (topVisible2 == null) {
                topVisible2 = controller.LJIL;
            }
            if (topVisible2 != null) {
                int mask = (hasTopPanel ? 1 : 0);
                if (hasButtonPanel) {
                    mask |= 2;
                }
                ViewGroup scrollIndicatorView = topVisible2;
                View titleContainer4 = ViewUtils5.findView(controller.LIZJ, R.id.tda);
                View buttonBar = ViewUtils5.findView(controller.LIZJ, R.id.td_);
                InsetsUtils.applyInsets(scrollIndicatorView, mask, 3);
                if (titleContainer4 != null) {
                    ViewGroup alertParent3 = alertParent2;
                    ViewUtils5.relocateView(titleContainer4, alertParent3);
                }
                if (buttonBar != null) {
                    ViewGroup alertParent4 = alertParent2;
                    ViewUtils5.relocateView(buttonBar, alertParent4);
                }
            }
        }

        PaddedListView listView2 = controller.LJI;
        if (listView2 != null) {
            // The adapter is bound only when a list exists. A checked position of -1 or less means
            // no preselection, while for example 2 checks the third item and scrolls to it.
            ListAdapter listAdapter = controller.LJJIIJZLJL;
            if (listAdapter != null) {
                listView2.setAdapter(listAdapter);
                int checkedItem = controller.LJJIIZ;
                if (checkedItem > -1) {
                    listView2.setItemChecked(checkedItem, true);
                    listView2.setSelection(checkedItem);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // LJIL is assigned in onCreate, so before that the event goes straight to default
        // handling. After that, the scroll view gets the first chance, and a consumed event
        // returns true.
        ObservableScrollView2 viewGroup = this.alertController.LJIL;
        if (viewGroup != null && viewGroup.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        ObservableScrollView2 viewGroup = this.alertController.LJIL;
        if (viewGroup != null && viewGroup.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        AlertController controller = this.alertController;
        // Storing the title in LJ lets onCreate use it when setTitle is called earlier. LJJII is
        // non-null only once onCreate has set up a visible title, and then the text is updated in
        // place.
        controller.LJ = title;
        TextView titleView = controller.LJJII;
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
