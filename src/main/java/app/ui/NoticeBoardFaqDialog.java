/*
 * Builds a bottom-sheet FAQ panel for the notice board and reports that it was shown. onCreate
 * fills a container view from top to bottom by calling addStyledItem once per entry, so the call
 * order is the on-screen order. Two settings flags decide which string variant each entry uses and
 * whether a trailing template section is added. show() routes the base show through an
 * InvokeInterceptor. Whether or not that show was suppressed, it then logs a panel-show event
 * tagged with the scene mapped from previewType and the FAQ canvas source.
 */
package app.ui;

import listener.DialogClickListener;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class NoticeBoardFaqDialog extends BaseBottomSheetDialog {

    public static NoticeBoardFaqDialog instance = null;
    /**
     * Read only in show(), where MultiCanvasUtils.mapSceneType turns it into the scene reported
     * with the panel-show event.
     */
    public final PreviewType previewType;

    public NoticeBoardFaqDialog(Context context, PreviewType previewType) {
        super(context);
        this.previewType = previewType;
    }

    /**
     * The base dialog inflates this layout. onCreate then looks up the root, the close button, the
     * title and the item container by id inside it.
     */
    @Override
    public final int getLayoutRes() {
        return R.layout.g99;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoundRectCutoutLayout rootLayout = findViewById(R.id.t3v);
        // Passes the converted 12 value for the first and third corner-radius arguments and 0 for
        // the second and fourth.
        rootLayout.setCornerRadii(DimensionUtils.toPx(DpConverter.toDp(12)), 0, DimensionUtils.toPx(DpConverter.toDp(12)), 0);
        View btnClose = findViewById(R.id.be7);
        // The close button's click goes through a DialogClickListener that receives this dialog.
        ViewUtils.setOnClick(new DialogClickListener(this, 274), btnClose);
        TextView tvTitle = findViewById(R.id.m_r);
        tvTitle.setText(R.string.w89);
        ViewGroup containerLayout = findViewById(R.id.eke);

        // Each call appends to the end of containerLayout. With preview enabled, most entries
        // switch to an alternate string; the second-section bullet using w82 is the same either
        // way.
        addStyledItem(containerLayout, ItemStyle.BOLD_TEXT,
                MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable()
                        ? R.string.w8a : R.string.w8_);
        addStyledItem(containerLayout, ItemStyle.NORMAL,
                MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable()
                        ? R.string.w7y : R.string.w7x);
        addStyledItem(containerLayout, ItemStyle.NORMAL,
                MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable()
                        ? R.string.w80 : R.string.w7z);

        // The IMAGE branch of addStyledItem ignores stringRes and sets its own captions, so 0 only
        // fills the parameter.
        addStyledItem(containerLayout, ItemStyle.IMAGE, 0);

        addStyledItem(containerLayout, ItemStyle.BOLD_TEXT,
                MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable()
                        ? R.string.w8c : R.string.w8b);
        addStyledItem(containerLayout, ItemStyle.NORMAL, R.string.w82);
        addStyledItem(containerLayout, ItemStyle.NORMAL,
                MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable()
                        ? R.string.w84 : R.string.w83);

        // Five extra entries appear only when templates are enabled: a heading, a bullet, two
        // indented lines and a final bullet. With the flag off, the panel ends after the second
        // section.
        if (MultiguestNoticeboardV2Setting.INSTANCE.templateEnable()) {
            addStyledItem(containerLayout, ItemStyle.BOLD_TEXT, R.string.w8d);
            addStyledItem(containerLayout, ItemStyle.NORMAL, R.string.w85);
            addStyledItem(containerLayout, ItemStyle.SUB_NORMAL, R.string.w86);
            addStyledItem(containerLayout, ItemStyle.SUB_NORMAL, R.string.w87);
            addStyledItem(containerLayout, ItemStyle.NORMAL, R.string.w88);
        }
    }

    /**
     * The base show runs only if preInvoke does not report intercepted. postInvoke runs on both
     * paths, and its last argument records whether super.show() actually ran.
     */
    @Override
    public final void show() {
        InvokeCertificate certificate = new InvokeCertificate("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT/CMuVsuiqNXI9BiT01F3WSEyX/MjNDAEZ2WkS+ENebb",
                null);
        InvokeInterceptor interceptor = new InvokeInterceptor();
        Object[] args = new Object[0];
        InvokeMethodInfo methodInfo = new InvokeMethodInfo(false, "()V", certificate);
        // The interceptor may suppress showing the dialog
        if (interceptor.preInvoke(300000,
                "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog", "show",
                this, args, "void", methodInfo).intercepted) {
            interceptor.postInvoke(300000, "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog",
                    "show", null, args, this, methodInfo, false);
        } else {
            super.show();
            interceptor.postInvoke(300000, "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog",
                    "show", null, args, this, methodInfo, true);
        }
        // Runs after either branch, so the panel-show event is reported even when the interceptor
        // suppressed the dialog.
        NoticeBoardReporter.reportPanelShow(
                MultiCanvasUtils.mapSceneType(previewType),
                CanvasSource.FAQ,
                "in_spots"
        );
    }

    /**
     * Builds one entry view for the given style, picks its top gap, and adds it to the container
     * at full width and wrapped height. Every branch must set both view and topMargin, because the
     * shared code after the switch uses them. Every style except IMAGE uses stringRes.
     */
    public final void addStyledItem(ViewGroup container, ItemStyle style, int stringRes) {
        View view;
        int topMargin;
        switch (style) {
            // Section heading: a single TuxTextView with its own text colour and font, with a gap
            // of 12 above it.
            case BOLD_TEXT -> {
                TuxTextView tv = new TuxTextView(getContext(), null, 6, 0);
                tv.setText(stringRes);
                tv.setTextColor(UIUtils.getColor(R.attr.esf, tv.getContext()));
                tv.setTuxFont(43);
                view = tv;
                topMargin = DimensionUtils.toPx(DpConverter.toDp(12));
            }
            // Bullet line: a horizontal row holding a 5 by 5 oval dot and then the text. The dot's
            // view size matches its drawable size.
            case NORMAL -> {
                LinearLayout container2 = new LinearLayout(getContext());
                container2.setOrientation(LinearLayout.HORIZONTAL);
                View dot = new View(container2.getContext());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(AttrColorUtils.getColor(R.attr.epw, dot.getContext()));
                drawable.setSize(
                        DimensionUtils.toPx(DpConverter.toDp(5)),
                        DimensionUtils.toPx(DpConverter.toDp(5))
                );
                dot.setBackground(drawable);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                        DimensionUtils.toPx(DpConverter.toDp(5)),
                        DimensionUtils.toPx(DpConverter.toDp(5))
                );
                // The end margin of 5 separates the dot from the text. The top margin of 5 lowers
                // the dot toward the first line of text instead of leaving it at the row's top
                // edge.
                dotParams.setMarginEnd(DimensionUtils.toPx(DpConverter.toDp(5)));
                dotParams.topMargin = DimensionUtils.toPx(DpConverter.toDp(5));
                container2.addView(dot, dotParams);
                TuxTextView tv = new TuxTextView(container2.getContext(), null, 6, 0);
                tv.setText(stringRes);
                tv.setTextColor(UIUtils.getColor(R.attr.esh, tv.getContext()));
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                container2.addView(tv, tvParams);
                view = container2;

                topMargin = DimensionUtils.toPx(DpConverter.toDp(12));
            }
            // Indented line with no bullet. Here dot holds the row layout, not a dot.
            case SUB_NORMAL -> {
                View dot = new LinearLayout(getContext());
                ((LinearLayout) dot).setOrientation(LinearLayout.HORIZONTAL);
                TuxTextView tv = new TuxTextView(dot.getContext(), null, 6, 0);
                tv.setText(stringRes);
                tv.setTextColor(UIUtils.getColor(R.attr.esh, tv.getContext()));
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // A start margin of 10 indents the text where a bullet would otherwise sit.
                tvParams.setMarginStart(DimensionUtils.toPx(DpConverter.toDp(10)));
                ((ViewGroup) dot).addView(tv, tvParams);
                view = dot;

                // A gap of 0 keeps this line directly under the entry added before it.
                topMargin = DimensionUtils.toPx(DpConverter.toDp(0));
            }
            case IMAGE -> {
                // Inflated against the container so its layout attributes resolve. attachToRoot is
                // false so that the only attach is the addView at the end; with true, the returned
                // view would be the container itself.
                view = ViewUtils.inflate(ViewUtils.getLayoutInflater(getContext()), R.layout.hde, container, false);
                DraweeImageView image1 = view.findViewById(R.id.jxz);
                AnimationConfig animation1 = new AnimationConfig();
                animation1.target = image1;
                animation1.name = "tiktok_live_interaction_normal_1";
                animation1.fileName = "notice_board_faq1.webp";
                // Both images use the same named animation resource with different webp files.
                // Their listeners only log start and stop.
                animation1.animationListener = new GeckoWebpFirstListener();
                ImageLoader.startAnimation(animation1);
                DraweeImageView image2 = view.findViewById(R.id.jy0);
                AnimationConfig animation2 = new AnimationConfig();
                animation2.target = image2;
                animation2.name = "tiktok_live_interaction_normal_1";
                animation2.fileName = "notice_board_faq2.webp";
                animation2.animationListener = new GeckoWebpSecondListener();
                ImageLoader.startAnimation(animation2);
                TextView tv1 = view.findViewById(R.id.yaz);
                tv1.setText(R.string.w81);
                TextView tv2 = view.findViewById(R.id.yb0);
                tv2.setText(R.string.w7w);
                // A gap of 24, the largest of the styles, sets the image block apart from the
                // first section above it.
                topMargin = DimensionUtils.toPx(DpConverter.toDp(24));
            }
            // Any ItemStyle value without its own branch ends here with NoWhenBranchException
            // instead of adding a view.
            default -> throw new NoWhenBranchException();
        }
        // ItemLayoutParams carries the chosen topMargin, and MATCH_PARENT width lets every entry
        // span the container.
        ViewGroup.MarginLayoutParams params = new ItemLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.topMargin = topMargin;
        container.addView(view, params);
    }
}
