/*
 * Edit-chain step that gives version 2 boards a preview background color, derived from their rich
 * text and stored as an #AARRGGBB string, and then passes the request to the next step.
 * calculatePreviewColor reads the type-5 items and turns each rich-text paragraph into a triple of
 * color string, font size and total text length. It takes the color from the triple that
 * SortKeySelector ranks highest. That color keeps only its hue, while a missing color falls back
 * to a hex string parsed as AARRGGBB. Both results are darkened by blendColors under a translucent
 * black layer.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.model.RichTextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.text.a0;

public final class BoardPreviewColorHandler extends BoardEditStep {
    public static int calculatePreviewColor(Board board) {
        List<BoardItem> boardItemList = board.boardItemList;
        ArrayList<BoardItem> richTextItems = new ArrayList<>();
        for (BoardItem item : boardItemList) {
            if (item.boardItemType == 5) {
                richTextItems.add(item);
            }
        }
        // Each paragraph of every type-5 item adds one triple, and items with null content add
        // none.
        ArrayList<ValueTriple> list = new ArrayList<>();
        for (BoardItem item : richTextItems) {
            RichTextContent content = item.richTextContent;
            if (content != null) {
                for (RichTextParagraph paragraph : new RichTextDocument(content).buildDocument().paragraphs) {
                    // fails early if any span of the paragraph has no text
                    for (RichTextSpan span : paragraph.spans) {
                        span.text.getClass();
                    }
                    // Length counts characters across all spans, so spans "Hi" and "there" give 7.
                    int totalLength = 0;
                    for (RichTextSpan span : paragraph.spans) {
                        totalLength += span.text.length();
                    }
                    RichTextStyle style = paragraph.paragraphStyle;
                    list.add(new ValueTriple(style.color, style.fontSize, Integer.valueOf(totalLength)));
                }
            }
        }
        SortKeySelector selector = new SortKeySelector<>();
        // A null result, as with no paragraphs, leaves color null and sends the code to the
        // fallback below.
        ValueTriple valueTriple = (ValueTriple) CollectionExtensions.maxWithOrNull(new SelectorComparator<>(selector), list);
        Integer color = null;
        String colorStr = valueTriple != null ? (String) valueTriple.getFirst() : null;
        if (colorStr != null) {
            try {
                color = (Integer) Integer.valueOf(Color.parseColor(colorStr));
            } catch (Exception e) {
                // An unparsable color string becomes -1, which is opaque white as an ARGB int.
                // Because it is not null, it still takes the HSV path.
                color = -1;
            }
        }
        // isEmpty() ^ true negates isEmpty, so this test is true when there are no rich-text items
        // or no color.
        if (!(richTextItems.isEmpty() ^ true) || color == null) {
            String str = a0.LJJJJL("#", "#8C8C8C");
            if (!(str.length() == 6 || str.length() == 8)) {
                throw new IllegalArgumentException("Color hex must be 6 or 8 chars");
            }
            // A 6-char value gets an opaque alpha prefix: "8C8C8C" becomes "FF8C8C8C", which is
            // read as alpha 255 and red, green and blue 140.
            if (str.length() == 6) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("FF");
                sb.append(str);
                str = StringBuilderUtils.finish(sb);
            }
            // A pair that fails to parse as hex counts as 0.
            Integer alphaValue = NumberParsingJvm.parseIntOrNullRadix(16, str.substring(0, 2));
            int parseInt = alphaValue != null ? alphaValue.intValue() : 0;
            Integer redValue = NumberParsingJvm.parseIntOrNullRadix(16, str.substring(2, 4));
            int parseInt2 = redValue != null ? redValue.intValue() : 0;
            Integer greenValue = NumberParsingJvm.parseIntOrNullRadix(16, str.substring(4, 6));
            int parseInt3 = greenValue != null ? greenValue.intValue() : 0;
            Integer blueValue = NumberParsingJvm.parseIntOrNullRadix(16, str.substring(6, 8));
            return blendColors(Color.argb(parseInt, parseInt2, parseInt3, blueValue != null ? blueValue.intValue() : 0), Color.argb(DimensionUtils2.roundToInt(102.0f), 0, 0, 0));
        }
        int intValue = color.intValue();
        float[] hsv = new float[3];
        Color.colorToHSV(intValue, hsv);
        // Only the hue of the chosen color survives, because saturation is fixed at 0.1 and value
        // at 0.55, which gives a muted, dark tone.
        hsv[1] = MathUtils4.clampFloat(0.1f, 0.0f, 1.0f);
        hsv[2] = MathUtils4.clampFloat(0.55f, 0.0f, 1.0f);
        return blendColors(Color.HSVToColor(hsv), Color.argb(DimensionUtils2.roundToInt(102.0f), 0, 0, 0));
    }

    /**
     * Lays i2 over i using the alpha a2 of i2. Each RGB channel becomes i*(1-a2) + i2*a2 and alpha
     * becomes a1*(1-a2) + a2, clamped to 0..255. For example, opaque grey 140 under black at alpha
     * 102 (a2 = 0.4) gives alpha 255 and channels of 84.
     */
    public static int blendColors(int i, int i2) {
        float alpha1 = ((float) Color.alpha(i)) / 255.0f;
        float r1 = (float) Color.red(i);
        float g1 = (float) Color.green(i);
        float b1 = (float) Color.blue(i);
        float alpha2 = ((float) Color.alpha(i2)) / 255.0f;
        float r2 = (float) Color.red(i2);
        float g2 = (float) Color.green(i2);
        float b2 = (float) Color.blue(i2);
        float oneMinAlpha2 = 1 - alpha2;
        return Color.argb(MathUtils4.clampInt(DimensionUtils2.roundToInt((((alpha1 * oneMinAlpha2) + alpha2) * 255.0f)), 0, 255), MathUtils4.clampInt(DimensionUtils2.roundToInt(((r1 * oneMinAlpha2) + (r2 * alpha2))), 0, 255), MathUtils4.clampInt(DimensionUtils2.roundToInt(((g1 * oneMinAlpha2) + (g2 * alpha2))), 0, 255), MathUtils4.clampInt(DimensionUtils2.roundToInt(((b1 * oneMinAlpha2) + (b2 * alpha2))), 0, 255));
    }

    @Override
    public final Object execute(InsertBoardCheckRequest insertBoardCheckRequest, CoroutineContinuation<? super Unit> continuation) {
        Board board;
        Board board2 = insertBoardCheckRequest.board;
        // Only version 2 boards get a preview color, and other boards go on to the next step
        // unchanged.
        if (board2.version == 2) {
            board = board2;
        } else {
            board = null;
        }
        if (board != null) {
            Object[] values = {Integer.valueOf(calculatePreviewColor(board))};
            String result = null;
            try {
                // The format gives # plus eight uppercase hex digits in AARRGGBB order, so
                // 0xFF545454 becomes "#FF545454". If formatting throws, result stays null.
                result = ViewUtils5.format("#%08X", Arrays.copyOf(values, 1));
            } catch (Exception e) {
            }
            if (result == null) {
                result = "#8C8C8C";
            }
            board.previewBgColor = result;
        }
        BoardEditStep to = this.next;
        if (to != null) {
            Object execute = to.execute(insertBoardCheckRequest, continuation);
            // A suspended marker from the next step must be returned as is so that the caller's
            // coroutine suspends, and any completed result is replaced by Unit.
            if (execute == SuspendIntrinsics.getCoroutineSuspended()) {
                return execute;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
