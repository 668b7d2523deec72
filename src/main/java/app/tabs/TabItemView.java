package app.tabs;

import app.ui.ColorResolver2;
import app.ui.ConstraintLayoutParams;
import app.ui.DeferredValue2;
import app.ui.DpConverter2;
import app.ui.LanguageSizeConfig;
import app.ui.LottieAnimationView;
import app.ui.RtlUtils4;
import app.ui.ServiceLocator30;
import app.ui.ThemeAttrResolver2;
import app.ui.ViewUtils5;
import app.ui.ViewVisibility4;

import callbacks.RunnableDelegate;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * tab 标签 view，包含文字、标签文字、lottie 动画以及可选的 AI 标签图标。
 * */
public class TabItemView extends ConstraintLayout {
    /**
     * Resolved once in the constructor; setEnabled picks one of these three for the text, so later
     * theme changes do not reach them.
     */
    public static final int DEFAULT_STATE = 0;
    public TuxIconView aiTagIcon;
    public TextView tagTextView;
    public TextView textView;
    public LottieAnimationView lottieView;
    public ViewGroup container;
    public final int selectedColor;
    public final int unselectedColor;
    public final int disabledColor;
    /**
     * Gates applyTextGradient: no gradient is drawn until showAiTag sets this, and nothing in this
     * class sets it back to false.
     */
    public boolean aiTagShown;

    public TabItemView() {
        super(null);
        throw null;
    }

    public TabItemView(Context context) {
        this(context, 0);
    }

    public TabItemView(Context context, int style) {
        super(context, null, 0);
        this.selectedColor = ColorResolver2.resolve(this.getContext(), R.color.bc);
        this.unselectedColor = ColorResolver2.resolve(this.getContext(), R.color.bg);
        this.disabledColor = ColorResolver2.resolve(this.getContext(), R.color.bh);
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(this.getContext());
        View root = ViewUtils5.inflate(inflater, R.layout.fk4, this, true);
        // These ids must exist in the inflated layout, since every later method dereferences
        // textView and container without a null check.
        this.textView = root.findViewById(R.id.wag);
        this.container = root.findViewById(R.id.wae);
        // 针对特殊语言进行 padding 设置
        String appLanguage = ServiceLocator30.getInstance().getAppLanguage();
        // Only these four languages get the extra padding, and only for size values 16 (8 dp on
        // all sides), 18 or 20 (9 dp on all sides); any other size keeps the layout's own padding.
        if (appLanguage.equals("es") || appLanguage.equals("ru") || appLanguage.equals("tr") || appLanguage.equals("uk")) {
            DeferredValue2 fontSize = LanguageSizeConfig.sizeValue;
            if (((Number) fontSize.getValue()).intValue() == 16) {
                int pxValue = (int) ViewVisibility4.dpToPx(Float.valueOf(8), this.getContext());
                this.textView.setPadding(pxValue, pxValue, pxValue, pxValue);
            } else if (((Number) fontSize.getValue()).intValue() == 18) {
                int pxValue = (int) ViewVisibility4.dpToPx(Float.valueOf(9), this.getContext());
                this.textView.setPadding(pxValue, pxValue, pxValue, pxValue);
            } else if (((Number) fontSize.getValue()).intValue() == 20) {
                int pxValue = (int) ViewVisibility4.dpToPx(Float.valueOf(9), this.getContext());
                this.textView.setPadding(pxValue, pxValue, pxValue, pxValue);
            }
        }
        // Zero offsets make the shadow a glow centred on the glyphs with a 6 dp radius;
        // clearTextShadow removes it by setting everything to zero.
        this.textView.setShadowLayer(
                (float) ViewVisibility4.dpToPx(Float.valueOf(6), this.getContext()),
                0,
                0,
                ThemeAttrResolver2.resolveAttr(R.attr.dt, this.getContext())
        );
        this.tagTextView = root.findViewById(R.id.waf);
        this.lottieView = root.findViewById(R.id.wad);
    }

    public final void clearTextShadow() {
        this.textView.setShadowLayer(0, 0, 0, 0);
    }

    /**
     * Replaces all four paddings, including any language padding set in the constructor: 12 dp
     * left and right, 6 dp bottom. Passing -1 keeps the current top padding in pixels; any other
     * value is taken as dp, e.g. 4 becomes dpToPx(4).
     */
    public final void setTextTopPadding(int paddingDp) {
        int rightPadding = (int) ViewVisibility4.dpToPx(12, TabItemView.this.getContext());
        this.textView.setPadding((int) ViewVisibility4.dpToPx(12, this.getContext()),
                paddingDp != -1 ? (int) ViewVisibility4.dpToPx(paddingDp, this.getContext()) : this.textView.getPaddingTop(),
                rightPadding,
                (int) ViewVisibility4.dpToPx(6, this.getContext())
        );
    }

    public final void applyTextGradient() {
        if (textView != null) {
            if (aiTagShown) {
                // Width and height are zero before the first layout pass, which is why the
                // gradient cannot be built yet in that case.
                int width = textView.getWidth();
                int height = textView.getHeight();
                if (width > 0 && height > 0) {
                    TextView textView = this.textView;
                    Integer attrColor = ThemeAttrResolver2.resolveAttr(R.attr.afv, textView.getContext());
                    int color1 = attrColor != null ? attrColor.intValue() : -1;
                    Integer attrColor2 = ThemeAttrResolver2.resolveAttr(R.attr.ag2, textView.getContext());
                    int color2 = attrColor2 != null ? attrColor2.intValue() : -1;
                    int[] gradientColors = new int[]{color1, color2};
                    float[] gradientPositions = new float[]{0.0F, 1.0F};
                    int left = textView.getPaddingStart();
                    int right = textView.getPaddingEnd();
                    int top = textView.getPaddingTop();
                    int bottom = textView.getPaddingBottom();
                    // The gradient is sized to the padded content box rather than to the whole
                    // view.
                    float width1 = (float) textView.getWidth() - (float) (left + right);
                    float height1 = (float) textView.getHeight() - (float) (top + bottom);
                    // If padding leaves no room, the method returns with no shader and does not
                    // post a retry.
                    if (!(width1 <= 0.0F) && !(height1 <= 0.0F)) {
                        float centerX = width1 / 2.0F;
                        float centerY = height1 / 2.0F;
                        // A line through the centre at 137 degrees, as long as the box's diagonal,
                        // gives the end points. Example: a 100 by 40 box has a diagonal of about
                        // 107.7, so half is 53.85. With sin 137° ≈ 0.682 and -cos 137° ≈ 0.731,
                        // the start is about (13.3, -19.4) and the end about (86.7, 59.4). The
                        // gradient therefore runs right and downward.
                        float diagonalLength = (float) Math.hypot((double) width1, (double) height1);
                        double angleRad = Math.toRadians(137.0F);
                        float x = (float) Math.sin(angleRad);
                        float y = (float) -Math.cos(angleRad);
                        float halfDiagonal = diagonalLength / 2.0F;
                        float startX = centerX - halfDiagonal * x;
                        float startY = centerY - halfDiagonal * y;
                        float endX = centerX + halfDiagonal * x;
                        float endY = centerY + halfDiagonal * y;
                        // CLAMP holds the end colors past the two end points, so corners outside
                        // the line's span stay a solid color.
                        LinearGradient gradient = new LinearGradient(startX, startY, endX, endY, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
                        // Setting the shader on the paint overrides the plain text color until the
                        // shader is removed; invalidate forces a redraw with it.
                        textView.getPaint().setShader(gradient);
                        textView.invalidate();
                    }
                    return;
                }
                // 尚未完成布局时，等布局后再设置渐变
                HandlerHook.viewPost(textView, new RunnableDelegate(this, 109));
            }
        }
    }

    public final void showAiTag() {
        // The flag must be true before applyTextGradient runs, or that method does nothing.
        this.aiTagShown = true;
        this.applyTextGradient();
        this.aiTagShown = true;
        // The icon is created and added to the container only once; later calls reuse it and just
        // show it again.
        if (this.aiTagIcon == null) {
            this.aiTagIcon = new TuxIconView(this.getContext());
            // 17 by 13 dp, pinned to the top-right corner of the text view through constraints on
            // its id.
            ConstraintLayoutParams params = new ConstraintLayoutParams(
                    DpConverter2.toPx(17),
                    DpConverter2.toPx(13)
            );
            params.rightToRight = this.textView.getId();
            params.topToTop = this.textView.getId();
            ViewUtils5.applyLayoutParams(this.aiTagIcon, params);
            this.container.addView(this.aiTagIcon);
        }
        ViewUtils5.setVisibility(aiTagIcon, VISIBLE);
        this.aiTagIcon.setIconRes(R.raw.icon_color_ai_text_tag);
        // Widens the end padding to 18 dp so the text does not run under the icon.
        RtlUtils4.applyPadding(this.textView, null, null, DpConverter2.toPx(18), null, false);
        // Lines the icon up 7 dp above the top of the text. For example, a 9 dp top padding leaves
        // a 2 dp margin, and a top padding under 7 dp makes the margin negative.
        int iconTopMargin = this.textView.getPaddingTop() - DpConverter2.toPx(7);
        ViewGroup.LayoutParams layout = this.aiTagIcon.getLayoutParams();
        if (layout != null) {
            ((ViewGroup.MarginLayoutParams) layout).topMargin = iconTopMargin;
            ViewUtils5.applyLayoutParams(this.aiTagIcon, (ViewGroup.MarginLayoutParams) layout);
        }
    }

    public LottieAnimationView getLottieView() {
        return this.lottieView;
    }

    public CharSequence getTagText() {
        return this.tagTextView.getText();
    }

    public TextView getTextView() {
        return this.textView;
    }

    /**
     * The text color is only re-chosen here. A disabled view always uses disabledColor; an enabled
     * one uses the selected or unselected color, based on the text view's current selected state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            this.textView.setTextColor(this.disabledColor);
        } else if (this.textView.isSelected()) {
            this.textView.setTextColor(this.selectedColor);
        } else {
            this.textView.setTextColor(this.unselectedColor);
        }
    }

    /**
     * Changes only the selected state; the color changes to match only on the next setEnabled
     * call.
     */
    public void setTabSelected(boolean selected) {
        this.textView.setSelected(selected);
    }

    public void setText(CharSequence value) {
        // Null or empty input is ignored, so the previous text stays visible.
        if (!TextUtils.isEmpty(value)) {
            this.textView.setText(value);
        }
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    /**
     * Requires the inflated text view to be a TuxTextView; any other TextView makes this cast
     * throw.
     */
    public void setTextFont(int font) {
        ((TuxTextView) this.textView).setTuxFont(font);
    }

    public void setTextStartDrawable(Drawable drawable) {
        if (drawable == null) {
            this.textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic size first; a null drawable clears all four compound slots.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.textView.setCompoundDrawables(drawable, null, null, null);
    }
}
