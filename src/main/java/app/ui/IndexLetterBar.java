/*
 * Draws a vertical index strip and maps finger positions back to entry indexes. Entries named
 * "recent" and "Friend" are drawn as bitmap icons and the rest as centered text. onMeasure stores
 * the size, and onDraw derives the slot height and counts the icon entries. onTouchEvent reuses
 * those values, so hit testing depends on an earlier layout and draw. Touches report changed
 * indexes to an OnLetterTouchListener and move a hint TextView, while setRecycleViewPos and
 * setCurrentIndex move the highlight from outside.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public class IndexLetterBar extends View {

    /**
     * Any value that matches no position, including -1, highlights nothing, because onDraw
     * compares it against each index.
     */
    public int currentIndex = -1;   //当前选择索引

    public OnLetterTouchListener letterTouchListener;

    public final List<String> indexLetters = new ArrayList<>();  //首部字母及菜单list

    //每个索引对应的列表条目数
    public final List<Integer> itemCounts = new ArrayList<>();

    public int viewWidth;
    public int measuredWidth;
    public int measuredHeight;

    /**
     * This is recomputed in every onDraw, and onTouchEvent divides by it, so touch mapping only
     * makes sense after a draw.
     */
    public int itemHeight;     //单个字母item的高度

    public final TypefaceHelper normalPaint = new TypefaceHelper();

    public final TypefaceHelper selectedPaint = new TypefaceHelper();

    public final Rect textBounds = new Rect();

    public Bitmap recentBitmap;
    public Bitmap recentSelectedBitmap;

    public Bitmap friendBitmap;
    public Bitmap friendSelectedBitmap;

    public float gap;
    public Rect iconRect;
    public int iconSize;
    public int iconStep;
    public Resources resources;

    /**
     * This is recounted on every draw and then read by onTouchEvent to separate icon rows from
     * letter slots.
     */
    public int specialItemCount = 0;

    public TextView indexLetterTv;

    /**
     * Holds the index last reported in the current gesture; it is reset to -1 on lift or when the
     * finger leaves below the bar, so the next press reports again.
     */
    public int lastIndex;

    public IndexLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        resources = context.getResources();

        selectedPaint.setTextFlags(81);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        final Integer selectColor = ThemeAttrResolver2.resolveAttrColor(R.attr.a0r, context);
        selectedPaint.setColor(selectColor);
        selectedPaint.setTextFlags(81);

        normalPaint.setTextAlign(Paint.Align.CENTER);
        final Integer normalColor = ThemeAttrResolver2.resolveAttrColor(R.attr.a0z, context);
        normalPaint.setColor(normalColor);
        // Each drawable is cast to BitmapDrawable, so a resource of another Drawable type would
        // throw ClassCastException here.
        BitmapDrawable bitmap = (BitmapDrawable) resources.getDrawable(R.drawable.cdw);
        recentBitmap = bitmap.getBitmap();
        bitmap = (BitmapDrawable) resources.getDrawable(R.drawable.cdv);
        recentSelectedBitmap = bitmap.getBitmap();

        bitmap = (BitmapDrawable) resources.getDrawable(R.drawable.ceh);
        friendBitmap = bitmap.getBitmap();
        bitmap = (BitmapDrawable) resources.getDrawable(R.drawable.ceg);
        friendSelectedBitmap = bitmap.getBitmap();

        gap = ScreenUtils10.dpToPx(2, context);

        iconSize = (int) ScreenUtils10.dpToPx(16, context);
        iconStep = (int) (ScreenUtils10.dpToPx(16, context) + gap);
        iconRect = new Rect(0, 0, iconSize, iconSize);
    }

    /**
     * Picks the label with the most characters, with ties keeping the earliest, measures it with
     * selectedPaint, and rounds by adding 0.5 before truncating; an empty list measures "" and
     * gives 0.
     */
    private int getSuggestedMinWidth() {
        String longestLabel = "";
        for (String i : indexLetters) {
            if (longestLabel.length() < i.length()) {
                longestLabel = i;
            }
        }
        final float desiredTextWidth = selectedPaint.measureText(longestLabel);
        return (int) (desiredTextWidth + 0.5);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (indexLetters == null || indexLetters.size() == 0)
            return;
        viewWidth = measuredWidth;
        // The count is reset here and grows during the loop, so each letter's position only
        // accounts for icons seen so far; the layout therefore assumes icon entries come before
        // the letters.
        specialItemCount = 0;
        for (int i = 0; i < indexLetters.size(); i++) {
            if (ListProtector.get(indexLetters, i).equals("recent")) {
                specialItemCount++;
                if (iconRect != null) {
                    // The "recent" icon is placed in the top square whatever its index.
                    iconRect.set(0, 0, iconSize, iconSize);
                }
                if (currentIndex == i)
                    canvas.drawBitmap(recentSelectedBitmap, null, iconRect, selectedPaint);
                else {
                    canvas.drawBitmap(recentBitmap, null, iconRect, selectedPaint);
                }
                continue;
            }
            if (ListProtector.get(indexLetters, i).equals("Friend")) {
                specialItemCount++;
                if (iconRect != null) {
                    // The "Friend" icon sits at iconStep times its index; for example, with
                    // iconStep 20 and iconSize 16, index 1 covers y 20 to 36.
                    iconRect.set(0,iconStep*i,iconSize,iconStep*i+iconSize);
                }
                if (currentIndex == i)
                    canvas.drawBitmap(friendSelectedBitmap, null, iconRect, selectedPaint);
                else {
                    canvas.drawBitmap(friendBitmap, null, iconRect, selectedPaint);
                }
                continue;
            }
            // Letters share the height left over after the icon rows; for example, (500 - 2*20) /
            // (28 - 2) = 17 with integer division.
            itemHeight = (measuredHeight-iconStep * specialItemCount) / (indexLetters.size()-specialItemCount);

            selectedPaint.getTextBounds(ListProtector.get(indexLetters, i),
                    0, ListProtector.get(indexLetters, i).length(), textBounds);


            final float x = viewWidth / 2.0f;
            // The baseline sits half the text height above the bottom of the slot; with the
            // numbers above, i = 2 gives 40 + 17*1 - h/2.
            final float y =  iconStep * specialItemCount+itemHeight * (1 + i - specialItemCount) - textBounds.height() / 2.0f;
            if (currentIndex == i) {
                canvas.drawText(ListProtector.get(indexLetters, i), x, y, selectedPaint);
            } else {
                canvas.drawText(ListProtector.get(indexLetters, i), x, y, normalPaint);
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For width, EXACTLY takes the spec size, AT_MOST caps the longest label's width at that
        // size, and UNSPECIFIED uses the label width as is.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int desired = getSuggestedMinWidth();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(desired, widthSize);
            } else {
                width = desired;
            }
        }
        measuredWidth = width;

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without an exact height, each entry gets one font line height plus 20%; for example,
            // 28 entries at 20 px give 672, capped again under AT_MOST.
            Paint.FontMetrics fontMetrics = selectedPaint.getFontMetrics();
            final float textHeight = fontMetrics.bottom - fontMetrics.top;
            final int desired = (int) ((indexLetters.size() * textHeight) * 1.2f);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(desired, heightSize);
            } else {
                height = desired;
            }
        }
        measuredHeight = height;
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Without a hint TextView the bar consumes nothing and returns false.
        if (indexLetterTv == null)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float top = event.getY();
                // A finger past measuredHeight plus one slot hides the hint and resets lastIndex,
                // but keeps the selection.
                if(top>(measuredHeight+itemHeight)){
                    ViewUtils2.setVisibility(indexLetterTv, GONE);
                    lastIndex = -1;
                    return  true;
                }
                // Icon rows are hit-tested by iconStep, and below them the offset is divided by
                // itemHeight; for example, y 75, iconStep 20, two icons and itemHeight 17 give
                // 75/20 = 3, then (75-40)/17 = 2, plus 2 = index 4.
                currentIndex = (int) (top / (iconStep));
                if (currentIndex >= specialItemCount) {
                    currentIndex = (int) ((top-iconStep * specialItemCount) / itemHeight) + specialItemCount;
                }

                // The listener fires only for a changed, in-range index, so moving within one slot
                // reports once.
                if (currentIndex != lastIndex && letterTouchListener != null) {  //当前索引不是上一个索引
                    if (currentIndex >= 0 && currentIndex < indexLetters.size()) {
                        String touchLetter = ListProtector.get(indexLetters, currentIndex);
                        if (!touchLetter.equals("recent") && !touchLetter.equals("Friend")) {
                            indexLetterTv.setText(touchLetter);
                            ViewUtils2.setVisibility(indexLetterTv, VISIBLE);
                        } else {
                            ViewUtils2.setVisibility(indexLetterTv, GONE);
                        }
                        letterTouchListener.onLetterSelected(currentIndex);
                    }
                }
                final int offset = (int) (top + indexLetterTv.getTop() +
                        ((float) indexLetterTv.getHeight()) / 2 - getTop() - measuredHeight + itemHeight / 2.0f);
                ViewUtils2.setHintOffset(offset, indexLetterTv);
                // Recording the index here is what suppresses repeat reports on later MOVE events.
                lastIndex = currentIndex;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Lift hides the hint but leaves currentIndex, so the last touched entry stays
                // highlighted.
                ViewUtils2.setVisibility(indexLetterTv, GONE);
                lastIndex = -1;
                invalidate();
                break;
            default:
                invalidate();
                break;
        }
        return true;
    }

    /**
     * 设置索引
     */
    public void setIndexLetters(List<String> letters) {
        // Copies the entries into the bar's own list, then requests layout so onMeasure sizes the
        // bar for the new count; a null argument fails in addAll.
        indexLetters.clear();
        indexLetters.addAll(letters);

        requestLayout();
    }

    public void setOnLetterTouchListener(OnLetterTouchListener l) {
        this.letterTouchListener = l;
    }

    /**
     * Finds the first entry whose running item total exceeds the position; for example, counts [3,
     * 5, 2] with position 4 give 3 (not above 4), then 8 (above 4), so index 1. A position past
     * the total leaves the selection as it is.
     */
    public void setRecycleViewPos(int firstVisiblePos) {
        int j = 0;
        for (int i = 0; i < itemCounts.size(); i++) {
            j += ListProtector.get(itemCounts, i);
            if (firstVisiblePos >= j) {
                continue;
            } else {
                if (currentIndex != i) {
                    currentIndex = i;
                    invalidate();
                }
                break;
            }
        }
    }

    public void setCurrentIndex(int currentIndex) {
        // There is no range check, so an index outside the list just highlights nothing.
        this.currentIndex = currentIndex;
        invalidate();
    }

    public void setCurrentIndex(String letter) {
        // The first match under TextUtils.equals wins, which accepts null; with no match the
        // selection stays but the view still redraws.
        for (int i = 0; i < indexLetters.size(); i++) {
            if (TextUtils.equals(letter, ListProtector.get(indexLetters, i))) {
                currentIndex = i;
                break;
            }
        }
        invalidate();
    }

    public void setIndexLetterTv(TextView indexLetterTv) {
        this.indexLetterTv = indexLetterTv;
    }
}
