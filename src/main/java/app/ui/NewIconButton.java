/*
 * A TuxButton that applies ButtonStyler: applyStyle enables it, sets text, maps the style to a
 * button variant and fixes the size, returning itself so calls can chain.
 */
package app.ui;

import android.content.Context;

public final class NewIconButton extends TuxButton implements ButtonStyler {
    public NewIconButton(Context context) {
        super(context, null, 6, 0);
    }

    @Override
    public void setNewIcon(int i) {
        setButtonStartIcon(i);
        // The icon becomes a 20dp square, converted to pixels for this context and truncated to an
        // int.
        int dpToPx = (int) ViewVisibility4.dpToPx(20.0f, getContext());
        setIconHeight(dpToPx);
        setIconWidth(dpToPx);
    }

    @Override
    public final NewIconButton applyStyle(String str, ButtonStyle12 buttonStyle12) {
        setEnabled(true);
        setText(str);
        // PRIMARY maps to variant 0 and SECONDARY to variant 1.
        switch (buttonStyle12) {
            case PRIMARY:
                setButtonVariant(0);
                break;
            case SECONDARY:
                setButtonVariant(1);
                break;
            default:
                // Any other style value throws NoWhenBranchException before the size is set.
                throw new NoWhenBranchException();
        }
        setButtonSize(3);
        return this;
    }
}
