/*
 * Shrinks text to fit a container width: when it measures wider, letter spacing is tightened to a
 * floor of -0.6dp, then a 10dp size is tried, and fullDisplayed records whether it fit without
 * tightening. The size and spacing set from outside are backed up in originalTextSize and
 * originalLetterSpacing; adaptive changes go through the super setters so the backups survive, and
 * each setText restores them before fitting again. containerWidth comes from onMeasure or a fixed
 * maximum, and widening it while text is cut, or narrowing it while text fits, triggers a re-fit.
 * Results are cached statically, shared by all instances.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 自适应宽度文本视图
 */
public final class AdaptiveTextView extends ScalableTextView2 {
    // 标记文本是否完整显示
    public boolean fullDisplayed = true;
    // 控件最大宽度
    public int containerWidth;
    // 自适应开关
    public boolean enableAdaptive;
    // 适配结果缓存
    public static final LruCache10<TextFitKey, TextFitResult> sTextSizeCache = new LruCache10<>(15);
    // 备份原始字号与字间距
    public float originalTextSize;
    public float originalLetterSpacing;
    // 固定容器最大宽度（相比 containerWidth 具备更高的优先级）
    public int fixedContainerMaxWidth = -1;
    // 是否启用滚动, 默认启用
    public boolean scrollEnabled = true;

    /**
     * The backups are read after super returns, so they start from whatever size and spacing the
     * superclass constructor left.
     */
    public AdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.originalTextSize = getTextSize();
        this.originalLetterSpacing = getLetterSpacing();
    }

    /**
     * Same grow-or-shrink rule as onMeasure: widening while text is cut re-runs setText, which
     * restores the backups and fits at the new width; narrowing while text fits re-fits from the
     * current size. Example: containerWidth 200, fullDisplayed false and maxWidth 300 refits at
     * 300. The width is stored at the end in every case, and a value of 0 or less makes
     * adjustTextSize return early.
     */
    public final void setFixedContainerMaxWidth(int maxWidth) {
        this.fixedContainerMaxWidth = maxWidth;
        if (enableAdaptive && maxWidth > 0) {
            if (maxWidth > containerWidth && !fullDisplayed) {
                containerWidth = fixedContainerMaxWidth;
                setText(getText());
            } else if (fullDisplayed && maxWidth < containerWidth) {
                containerWidth = fixedContainerMaxWidth;
                adjustTextSize(true);
            }
        }
        this.containerWidth = maxWidth;
    }

    public final void setFullDisplayed(boolean fullDisplayed) {
        this.fullDisplayed = fullDisplayed;
    }

    public final void setEnableAdaptive(boolean enableAdaptive) {
        this.enableAdaptive = enableAdaptive;
        // Turning the feature off restores the backed-up size and spacing through super, so the
        // backups are not overwritten; turning it on waits for the next setText or width change.
        if (!enableAdaptive) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            super.setLetterSpacing(originalLetterSpacing);
        }
    }

    public final void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Restoring the backups first fits each new text from the outside size, not from a size
        // shrunk for earlier text; the originalTextSize > 0 check skips this while nothing has
        // been backed up yet.
        if (originalTextSize > 0 && enableAdaptive) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            super.setLetterSpacing(originalLetterSpacing);
        }
        adjustTextSize(true);
    }

    @Override
    public final void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Every outside size change becomes the new backup, which is why the fitting code calls
        // super.setTextSize instead.
        this.originalTextSize = getTextSize();
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        super.setLetterSpacing(letterSpacing);
        this.originalLetterSpacing = letterSpacing;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Cache keys hold text, size and width but no display metrics, so the shared cache is
        // trimmed when the configuration changes.
        sTextSizeCache.trimToSize(-1);
    }

    /**
     * isFullDisplayInfo is the value fullDisplayed takes when the text fits; the recursive call
     * passes false, so text that fits only after tightening is marked not fully displayed.
     * Disabled, non-positive width or empty text return early and leave fullDisplayed unchanged.
     */
    public final void adjustTextSize(boolean isFullDisplayInfo) {
        if (!enableAdaptive) return;
        if (containerWidth <= 0) return;
        CharSequence text = getText();
        if (text == null || text.length() == 0) return;

        String textStr = getText().toString();
        // The lookup uses the current size, which setText has just reset to the backup.
        TextFitKey key = new TextFitKey(textStr, getTextSize(), containerWidth);
        TextFitResult cached = sTextSizeCache.get(key);
        if (cached != null) {
            fullDisplayed = cached.fullDisplayed;

            if (getTextSize() != cached.textSize) {
                setTextSize(cached.textSize);
            }
            if (getLetterSpacing() != cached.letterSpacing) {
                super.setLetterSpacing(cached.letterSpacing);
            }
            return;
        }

        // This is the view's own paint, so its measurements reflect each super.setTextSize and
        // super.setLetterSpacing call below.
        Paint paint = getPaint();
        if (paint.measureText(textStr) > containerWidth) {
            // 字间距下限 -0.6dp，按当前字号换算为 em
            final float LETTER_SPACING_MIN_DP = -0.6F;
            DisplayMetrics displayMetrics = DisplayUtils3.displayMetrics;
            // Converts the -0.6dp floor into em by dividing by the text size in dp. Example: 28px
            // at density 2 is 14dp, giving -0.6 / 14, about -0.043 em.
            float letterSpacing = LETTER_SPACING_MIN_DP / (getTextSize() / displayMetrics.density);
            // On the recursive pass the spacing already equals the floor, so this branch is
            // skipped and the recursion ends after one level.
            if (getLetterSpacing() > letterSpacing) {
                super.setLetterSpacing(letterSpacing);
                adjustTextSize(false);
                return;
            }

            final int MINIMUM_TEXT_SIZE_PX = (int) DisplayUtils3.spToPx(10);
            // Example at density 2: a 28px size becomes 10dp, which is 20px, with spacing -0.6 /
            // 10 = -0.06 em; if the text is still at least as wide as the container, both backups
            // are restored.
            if (getTextSize() > MINIMUM_TEXT_SIZE_PX) {
                super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                float newLetterSpacing = LETTER_SPACING_MIN_DP / (getTextSize() / displayMetrics.density);
                super.setLetterSpacing(newLetterSpacing);
                float textWidth = paint.measureText(textStr);
                if (textWidth >= containerWidth) {
                    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
                    super.setLetterSpacing(originalLetterSpacing);
                }
            }
            // fullDisplayed ends false here whether or not the smaller size fit.
            fullDisplayed = false;
        } else {
            fullDisplayed = isFullDisplayInfo;
        }

        // The result is stored under the size the text ended with.
        TextFitKey putKey = new TextFitKey(textStr, getTextSize(), containerWidth);
        sTextSizeCache.put(putKey, new TextFitResult(getTextSize(), getLetterSpacing(), fullDisplayed));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthAllowed = MeasureSpec.getSize(widthMeasureSpec);
        final int maxWidth;
        // UNSPECIFIED gives -1, so without a fixed width no fitting happens. Example: AT_MOST 400
        // with 16px start and end padding leaves 368.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            maxWidth = -1;
        } else {
            maxWidth = widthAllowed - getPaddingStart() - getPaddingEnd();
        }

        // A positive fixedContainerMaxWidth takes priority over the measured space.
        int space = (fixedContainerMaxWidth > 0) ? fixedContainerMaxWidth : maxWidth;
        if (enableAdaptive && space > 0) {
            if (space > containerWidth && !fullDisplayed) {
                containerWidth = space;
                setText(getText());
            } else if (fullDisplayed && space < containerWidth) {
                containerWidth = space;
                adjustTextSize(true);
            }
        }
        // containerWidth is set before super.onMeasure, so the text is already fitted when the
        // superclass measures it.
        containerWidth = space;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void scrollTo(int x, int y) {
        // When disabled, scrollTo calls are dropped, and so are scrollBy calls, which route
        // through scrollTo.
        if (scrollEnabled) {
            super.scrollTo(x, y);
        }
    }
}
