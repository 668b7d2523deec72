/*
 * Runs one of two deferred tasks for text stickers, chosen by $t. Case 0 fits a link sticker's
 * text to its width limit. It measures the view in l0 and passes that width, the text size holder
 * in l1, the sticker in l2 and the z3 flag to fitLinkStickerText. That method either shrinks the
 * text one step and registers a listener for the next layout, or truncates the text. Case 1 moves
 * the text sticker item in l1 to the edit center point from the data in l2, saving the old center
 * on the slot UI in l0, but only when z3 is set.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.HollowToggleTextView;
import app.ui.IntHolder;
import app.ui.LinkStickerView;
import app.ui.LinkTextLayoutListener;
import app.ui.SlotUiImpl;
import app.ui.StringBuilderUtils;
import app.ui.TextStickerItem;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

import kotlin.text.a0;

public class ARunnableS5S0310000_8 implements Runnable {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public boolean z3;

    public ARunnableS5S0310000_8(Object obj, Object obj2, Object obj3, boolean z, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
        this.z3 = z;
    }

    /**
     * linkStickerView supplies the text view, icon and maxTextWidth; linkStickerView2 is the view
     * that gets relaid out. intHolder holds the current text size and intHolder2 the measured
     * width. The text counts as too wide when the width is over maxTextWidth or the display text
     * is ellipsized.
     */
    public static final void fitLinkStickerText(LinkStickerView linkStickerView, LinkStickerView linkStickerView2, IntHolder intHolder, IntHolder intHolder2, boolean z) {
        HollowToggleTextView hollowToggleTextView;
        StringBuilder logBuilder = StringBuilderUtils.newBuilder();
        logBuilder.append("textSizeSp ");
        logBuilder.append(intHolder.element);
        logBuilder.append(" displayTextView.isTextEllipsized() ");
        logBuilder.append(linkStickerView.isTextEllipsized(linkStickerView.displayTextView));
        logBuilder.append(" layoutWidth ");
        logBuilder.append(intHolder2.element);
        logBuilder.append(" > limitMaxWidth ");
        logBuilder.append(linkStickerView.maxTextWidth);
        logBuilder.append(' ');
        logBuilder.append(intHolder2.element > linkStickerView.maxTextWidth);
        StringBuilderUtils.toStringAndRelease(logBuilder);
        if (intHolder2.element > linkStickerView.maxTextWidth || linkStickerView.isTextEllipsized(linkStickerView.displayTextView)) {
            // The size is an int, so this passes only for 15 or more. Each call lowers it by one,
            // and shrinking stops at 14; past that point the text is truncated instead.
            if (intHolder.element > 14.4d) {
                intHolder.element--;
                linkStickerView.displayTextView.updateTextSize(intHolder.element);
                // The icon scales with the text against a base of 24. For example, size 18 becomes
                // 17 and the icon is scaled by 17/24, about 0.71.
                float f = intHolder.element / 24.0f;
                TuxIconView tuxIconView2 = linkStickerView.iconView;
                if (tuxIconView2 == null) {
                    "Required value was null.".toString();
                    throw new IllegalArgumentException("Required value was null.");
                }
                linkStickerView.scaleIcon(tuxIconView2, f);
                linkStickerView2.requestLayout();
                // The same holders go to the listener registered for the next global layout, and
                // this call returns without truncating.
                ViewUtils5.addGlobalLayoutListener(linkStickerView2.getViewTreeObserver(), new LinkTextLayoutListener(linkStickerView2, linkStickerView, intHolder2, intHolder, z));
                return;
            }
        }
        // Reached when shrinking is no longer allowed; text that now fits is left unchanged.
        if (intHolder2.element <= linkStickerView.maxTextWidth && !linkStickerView.isTextEllipsized(linkStickerView.displayTextView)) {
            return;
        }
        hollowToggleTextView = linkStickerView.displayTextView;
        String str;
        if (z) {
            String obj = linkStickerView.displayTextView.getText().toString();
            str = obj;
            if (obj.length() > 20) {
                // Keep the part from the '.' on and shorten the middle of the part before it.
                int dotIndex = a0.LJJJI(obj, '.', 0, 6);
                // Text with no dot is kept as it is, even when it is longer than 20 characters.
                if (dotIndex != -1) {
                    String substring = obj.substring(0, dotIndex);
                    String substring2 = obj.substring(dotIndex);
                    // Room left for the shortened front part: 20, minus the part from the dot,
                    // minus 3 for the ellipsis. Example: a 26-letter name followed by .com gives
                    // 13 and i of 6. The result is the first 6 letters, "...", the last 6 letters
                    // and .com, 19 characters. A dot part of 17 or more characters leaves the text
                    // unshortened.
                    int length = (20 - substring2.length()) - 3;
                    if (length > 0) {
                        int i = length / 2;
                        String substring3 = substring.substring(0, i);
                        String substring4 = substring.substring(substring.length() - i);
                        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                        newBuilder.append(substring3);
                        newBuilder.append("...");
                        newBuilder.append(substring4);
                        newBuilder.append(substring2);
                        str = StringBuilderUtils.toStringAndRelease(newBuilder);
                    }
                }
            }
        } else {
            String obj2 = linkStickerView.displayTextView.getText().toString();
            // Without z the text is cut to its first 17 characters plus "...", 20 in total; text
            // of 20 or fewer characters is kept.
            if (obj2.length() > 20) {
                String substring5 = obj2.substring(0, 17);
                StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                newBuilder2.append(substring5);
                newBuilder2.append("...");
                str = StringBuilderUtils.toStringAndRelease(newBuilder2);
            } else {
                str = obj2;
            }
        }
        hollowToggleTextView.setText(str);
    }

    public static final void run$0(ARunnableS5S0310000_8 aRunnableS5S0310000_8) {
        TraceLogger.begin("LinkStickerView@ff41.adjustWidth$1$1");
        try {
            IntHolder intHolder = new IntHolder();
            // A new holder carries l0's measured width, while the size holder from l1 is the one
            // fitLinkStickerText lowers in place.
            intHolder.element = ((LinkStickerView) aRunnableS5S0310000_8.l0).getMeasuredWidth();
            fitLinkStickerText((LinkStickerView) aRunnableS5S0310000_8.l2, (LinkStickerView) aRunnableS5S0310000_8.l0, (IntHolder) aRunnableS5S0310000_8.l1, intHolder, aRunnableS5S0310000_8.z3);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("LinkStickerView@ff41.adjustWidth$1$1");
    }

    public static final void run$1(ARunnableS5S0310000_8 aRunnableS5S0310000_8) {
        TraceLogger.begin("TextStickerViewBridge@326c.checkAndChangeTextStickerViewLocationWhenInit$1");
        try {
            aRunnableS5S0310000_8.checkAndChangeLocation();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("TextStickerViewBridge@326c.checkAndChangeTextStickerViewLocationWhenInit$1");
    }

    /**
     * The original center Y and X are read before the setters overwrite them, so the slot UI keeps
     * the pre-move position with locationChanged set. The new center is mapEditPoint applied to
     * the data's edit center point, called once for Y and once for X.
     */
    public final void checkAndChangeLocation() {
        if (this.z3) {
            SlotUiImpl slotUiImpl = (SlotUiImpl) this.l0;
            slotUiImpl.locationChanged = true;
            slotUiImpl.originalCenterY = ((TextStickerItem) this.l1).getCenterY();
            ((SlotUiImpl) this.l0).originalCenterX = ((TextStickerItem) this.l1).getCenterX();
            TextStickerItem textStickerItem = (TextStickerItem) this.l1;
            textStickerItem.setCenterY(textStickerItem.mapEditPoint(((TextStickerData) this.l2).getEditCenterPoint().x, ((TextStickerData) this.l2).getEditCenterPoint().y).y);
            TextStickerItem textStickerItem2 = (TextStickerItem) this.l1;
            textStickerItem2.setCenterX(textStickerItem2.mapEditPoint(((TextStickerData) this.l2).getEditCenterPoint().x, ((TextStickerData) this.l2).getEditCenterPoint().y).x);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
