/*
 * Inflates a fixed layout into a LinearLayout and keeps references to its email text and two
 * buttons, which getters expose for a caller to fill in and wire up. The constructor turns on
 * auto-sizing for both buttons and gives the second its own font, text color and background.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmailVerifyView extends LinearLayout {
    public final View root;
    public final TuxTextView email;
    public final TuxStyledButton btn1;
    public final TuxStyledButton btn2;
    public EmailVerifyView(Context context) {
        super(context, null, 0);
        // Because this view is passed as the parent, the layout is attached here and the returned
        // view is this LinearLayout itself.
        View view = View.inflate(context, R.layout.ux, this);
        root = view;

        View emailView = view.findViewById(R.id.x3k);
        email = (TuxTextView) emailView;

        View btn1View = view.findViewById(R.id.x3i);
        btn1 = (TuxStyledButton) btn1View;

        View btn2View = view.findViewById(R.id.x3j);
        btn2 = (TuxStyledButton) btn2View;

        TuxStyledButton primaryBtn = btn1;
        primaryBtn.setAutoSizing(true);

        btn2.setTuxFont(101);
        btn2.setTextColorRes(R.attr.a0t);
        // An attribute that does not resolve gives null, which falls back to color 0, fully
        // transparent.
        Integer bgColor = ThemeAttrResolver.resolveColor(R.attr.a0l, context);
        btn2.setBackgroundColor(bgColor != null ? bgColor : 0);
        btn2.setAutoSizing(true);
    }
    public final TuxStyledButton getBtn1() {
        return btn1;
    }
    public final TuxStyledButton getBtn2() {
        return btn2;
    }
    public final TuxTextView getEmail() {
        return email;
    }
    public final View getView() {
        return root;
    }
}
