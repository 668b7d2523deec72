/*
 * Builds action buttons inside a given LinearLayout and toggles the secondary button through
 * dislike callbacks. Either addDualButtons, which makes a horizontal row where a primary and a
 * secondary button share the width, or addSingleButton, which makes one secondary button spanning
 * the container, creates the buttons. Each stores them in fields, attaches click listeners and
 * appends them to the container. onShow and onHide only touch the stored secondaryButton, so they
 * do nothing until an add method has run. Calling an add method again appends more views and
 * repoints the fields at the newest buttons.
 */
package app.ui;

import Y.ACListenerS138S0100000_19;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 操作按钮控制器：负责创建主/次按钮并维护交互/事件回调。
public final class ActionButtonsController implements DislikeCallbacks {
    public final ActivityHost2 context;
    public final LinearLayout container;

    public TuxButton secondaryButton; // 次按钮：双按钮布局中放在右侧
    public TuxButton primaryButton; // 主按钮：仅在双按钮布局中出现，放在左侧
    public Function0<Unit> onPrimaryClick;
    public Function0<Unit> onSecondaryClick;
    /**
     * Fixed at construction from 8dp converted to pixels. Used only as the gap after the primary
     * button in the dual layout.
     */
    public final int marginEnd;

    public ActionButtonsController(ActivityHost2 context, LinearLayout container) {
        this.context = context;
        this.container = container;
        DisplayUtils.dpToPxSystem(12.0f);
        this.marginEnd = (int)DisplayUtils.dpToPxSystem(8.0f);
    }

    // 禁用次按钮。
    @Override
    public void onShow() {
        // The null check covers callbacks that arrive before either add method has created the
        // button.
        if (this.secondaryButton != null) {
            this.secondaryButton.setEnabled(false);
        }

    }

    // 恢复次按钮交互。
    @Override
    public void onHide() {
        if (this.secondaryButton != null) {
            this.secondaryButton.setEnabled(true);
        }

    }

    // 展示主次双按钮。
    public void addDualButtons() {
        ViewGroup parent = this.container;
        Context ctx = this.context;
        LinearLayout buttonRow = new LinearLayout(ctx);

        // 0 is LinearLayout.HORIZONTAL, so the two buttons sit side by side.
        buttonRow.setOrientation(0);
        TuxButton primary = new TuxButton(ctx, null, 6, 0);
        primary.setText(ctx.getString(R.string.lnl));
        primary.setButtonSize(3);
        primary.setButtonVariant(1);
        // Width 0 with weight 1.0 and height -2 (WRAP_CONTENT) makes both buttons split the row
        // width equally. The primary's end margin is taken out of its own half.
        android.widget.LinearLayout.LayoutParams primaryParams = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0F);
        primaryParams.setMarginEnd(this.marginEnd);
        ViewUtils5.setViewLayoutParams(primary, primaryParams);
        this.primaryButton = primary;
        TuxButton secondary = new TuxButton(ctx, null, 6, 0);
        secondary.setText(ctx.getString(R.string.lnn));
        secondary.setButtonSize(3);
        // The secondary button starts disabled. onHide is what enables it in the shown code.
        secondary.setEnabled(false);
        android.widget.LinearLayout.LayoutParams secondaryParams = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0F);
        ViewUtils5.setViewLayoutParams(secondary, secondaryParams);
        this.secondaryButton = secondary;
        buttonRow.addView(this.primaryButton);
        buttonRow.addView(this.secondaryButton);
        // Listeners are attached after both buttons exist. Each gets its own listener built with
        // this controller and a different integer, so the two buttons are told apart.
        TuxButton button = this.secondaryButton;
        if (button != null) {
            ViewUtils5.setClickListener(button, new ACListenerS138S0100000_19(this, 146));
        }

        button = this.primaryButton;
        if (button != null) {
            ViewUtils5.setClickListener(button, new ACListenerS138S0100000_19(this, 147));
        }

        // The row joins the container only after both children and listeners are set up.
        parent.addView(buttonRow);
    }

    // 只展示次按钮。
    public void addSingleButton() {
        ViewGroup parent = this.container;
        Context ctx = this.context;
        TuxButton secondary = new TuxButton(ctx, null, 6, 0);
        secondary.setText(ctx.getString(R.string.lnn));
        secondary.setButtonSize(3);
        secondary.setEnabled(false);
        this.secondaryButton = secondary;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the lone button spans the container's
        // width.
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-1, -2);
        TuxButton button = this.secondaryButton;
        if (button != null) {
            ViewUtils5.setViewLayoutParams(button, params);
        }

        button = this.secondaryButton;
        if (button != null) {
            ViewUtils5.setClickListener(button, new ACListenerS138S0100000_19(this, 148));
        }

        parent.addView(secondary);
    }
}
