/*
 * A ConstraintLayout that shows a rich-text board. It inflates its layout into itself and looks up
 * the paragraph container and background image view lazily. replaceContent clears the shown
 * paragraphs, applies the board-level RichTextStyle (color background, image background, padding),
 * then adds one DslBoardEditText per StyledParagraph. The paragraphs list mirrors the views added,
 * in order. The render callback runs once a background image's size has been applied.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.ColorBackground;
import com.bytedance.android.livesdk.model.EdgeInsets;
import com.bytedance.android.livesdk.model.ImageBackground;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.RichTextStyle;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RichTextBoardView
extends ConstraintLayout {

    /**
     * Holds each DslBoardEditText created by addParagraph, in insertion order. It is cleared only
     * by replaceContent and still records views when the container lookup fails.
     */
    public final List<DslBoardEditText> paragraphs = new ArrayList<>();
    public final View rootView;
    /**
     * Resolved on first use through ParagraphContainerFinder, which needs rootView to be set.
     */
    public final DeferredValue2 styledParagraphContainerLazy;
    public final DeferredValue2 imageViewLazy;
    /**
     * Invoked after a background image is sized. It defaults to NoOpUnitAction4, and
     * RenderCallbackInvoker reads it at call time.
     */
    public Function0<Unit> renderCallback;

    private final LinearLayout getStyledParagraphContainer() {
        return (LinearLayout)styledParagraphContainerLazy.getValue();
    }

    public final ImageView getImageView() {
        return (ImageView)imageViewLazy.getValue();
    }

    public final List<DslBoardEditText> getParagraphs() {
        return paragraphs;
    }

    /**
     * A null style leaves the view unchanged. A missing colorBackground clears the background and
     * missing padding resets it to zero, so earlier values do not linger. A missing
     * imageBackground leaves the image view as it was.
     */
    public final void applyRichTextStyle(RichTextStyle richTextStyle) {
        if (richTextStyle == null) {
            return;
        }
        ColorBackground background = richTextStyle.colorBackground;
        if (background != null) {
            String colorString = background.color;
            // An unparsable color string leaves colorValue at 0, a fully transparent fill, instead
            // of throwing.
            int colorValue = 0;
            try {
                colorValue = Color.parseColor(colorString);
            }
            catch (Exception e) {
            }
            float radius = background.radius;
            GradientDrawable newBackground = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE. Its corner radius is the style radius
            // converted from dp to pixels.
            newBackground.setShape(0);
            newBackground.setCornerRadius(DpConverter2.dpToPx(radius));
            newBackground.setColor(colorValue);
            this.setBackground(newBackground);
        }
        if (richTextStyle.colorBackground == null) {
            this.setBackground(null);
        }
        ImageBackground imageBg = richTextStyle.imageBackground;
        if (imageBg != null) {
            ImageContent imageContent = imageBg.image;
            ImageModel imageModel = imageContent != null ? imageContent.image : null;
            // The listener resizes the image view, then runs the current render callback once the
            // image size is known.
            RenderCallbackInvoker renderCallbackInvoker = new RenderCallbackInvoker(this);
            ImageRequestBuilder request = ImageLoader2.getInstance().withModel(imageModel);
            request.listener = new ImageBackgroundListener2(this, renderCallbackInvoker);
            request.rgb565Override = Boolean.TRUE;
            request.into(this.getImageView());
        }
        EdgeInsets padding = richTextStyle.padding;
        if (padding != null) {
            // Each inset is converted from dp to pixels and truncated to an int, so for example
            // 8.6 px becomes 8.
            int left = (int)DisplayUtils3.dpToPx(padding.left);
            int top = (int)DisplayUtils3.dpToPx(padding.top);
            int right = (int)DisplayUtils3.dpToPx(padding.right);
            int bottom = (int)DisplayUtils3.dpToPx(padding.bottom);
            this.setPadding(left, top, right, bottom);
        }
        if (richTextStyle.padding == null) {
            this.setPadding(0, 0, 0, 0);
        }
    }

    public final Function0<Unit> getRenderCallback() {
        return this.renderCallback;
    }

    public final void setRenderCallback(Function0<Unit> function0) {
        this.renderCallback = function0;
    }

    public RichTextBoardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this view as the root attaches the layout to it, and the return value is
        // this view itself.
        this.rootView = ViewGroup.inflate(context, R.layout.g1r, this);
        this.styledParagraphContainerLazy = LazyFactory2.createLazy(new ParagraphContainerFinder(this));
        this.imageViewLazy = LazyFactory2.createLazy(new ImageViewFinder(this));
        // The no-op default lets RenderCallbackInvoker call the callback without a null check.
        this.renderCallback = new NoOpUnitAction4();
    }

    /**
     * Builds one paragraph view, appends it to the container and records it in paragraphs. The
     * flag bl makes the view editable.
     */
    public final void addParagraph(StyledParagraph paragraph, boolean bl) {
        DslBoardEditText dslBoardEditText = new DslBoardEditText(this.getContext(), null);
        // Editable setup: touches stop passing through, input becomes multi-line text, and the
        // view accepts focus and clicks. A 10 dp minimum width keeps an empty paragraph from
        // collapsing to zero width.
        if (bl) {
            Logger26.logDebug("DslBoardEditText", "setEditable");
            dslBoardEditText.touchPassThrough = false;
            dslBoardEditText.setInputType(131073);
            dslBoardEditText.setFocusableInTouchMode(true);
            dslBoardEditText.setFocusable(true);
            dslBoardEditText.setClickable(true);
            dslBoardEditText.setImeOptions(1);
            dslBoardEditText.setMinimumWidth((int)DisplayUtils3.dpToPx(10.0f));
            // The setTextCursorDrawable(int) overload exists only from API 29, so older devices
            // keep the default cursor.
            if (Build.VERSION.SDK_INT >= 29) {
                dslBoardEditText.setTextCursorDrawable(R.drawable.edi);
            }
            // The hint color comes from a theme attribute, resolved through a themed wrapper
            // around the view's context.
            dslBoardEditText.setHintTextColor(ThemeAttributeResolver.resolveThemeColor(R.attr.esn, new ContextThemeWrapper(dslBoardEditText.getContext(), R.style.y5)));
        }
        dslBoardEditText.setText(paragraph.buildSpannableText());
        dslBoardEditText.applyStyle(paragraph.paragraphStyle);
        ViewGroup viewGroup = this.getStyledParagraphContainer();
        // Without a container, the view is not displayed but is still recorded in paragraphs.
        if (viewGroup != null) {
            viewGroup.addView(dslBoardEditText);
        }
        this.paragraphs.add(dslBoardEditText);
    }

    /**
     * Rebuilds the whole board from the item, with bl making the paragraphs editable. For example,
     * an empty paragraph list with bl true yields one empty editable paragraph, while with bl
     * false it yields none.
     */
    public final void replaceContent(DecorationToolStyledItem decorationToolStyledItem, boolean bl) {
        LinearLayout linearLayout = this.getStyledParagraphContainer();
        if (linearLayout != null) {
            ViewUtils5.clearChildren(linearLayout);
        }
        // Cleared together with the container so that paragraphs stays in step with the views
        // shown.
        this.paragraphs.clear();
        this.applyRichTextStyle(decorationToolStyledItem.richTextStyle);
        if (decorationToolStyledItem.styledParagraphList.isEmpty() && bl) {
            // An editable board always gets at least one empty paragraph
            this.addParagraph(new StyledParagraph(0), true);
            return;
        }
        for (StyledParagraph styledParagraph : decorationToolStyledItem.styledParagraphList) {
            this.addParagraph(styledParagraph, bl);
        }
    }
}
