/*
 * Draws a two-part horizontal poll bar: a left and a right filled shape split by a slanted gap,
 * each painted with its own linear gradient and alpha, with optional small triangles over the
 * outer corners. Attributes from the LivePollView styleable set the initial sizes, texts and
 * colors in initAttrs, which runs at the end of the constructor once every path and paint exists.
 * onMeasure takes the real size and derives the slant width. onDraw rebuilds the gradients only
 * when a dirty flag is set, then rebuilds both paths from leftWidth, widthCaps and caps.
 * animateToPercent moves leftWidth through a ValueAnimator, and updateCounts with formatCount
 * turns raw vote counts into short k or m labels that also feed the accessibility description.
 */
package app.ui;

import listeners.PollAnimatorListener;
import listeners.PollUpdateListener;
import listeners.ScaleUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.text.u;

/**
 * State lives in public mutable fields, and this view is handed to the animation listeners.
 * Drawing reads leftWidth, widthCaps, caps, totalWidth and totalHeight, so a change to any of them
 * shows only after the next invalidate.
 */
public class PollProgressView extends View {
    public String leftCircleText;
    public String rightCircleText;

    /**
     * Used as the origin coordinate in the paths, as the default style argument, and as the
     * clear-flags argument of the draw filter.
     */
    public static final int ZERO = 0;
    public final Path leftPath;      // 左侧区域路径
    public final Path rightPath;     // 右侧区域路径
    public final Path cornerPath;    // 圆角路径

    public final Paint leftPaint;    // 左侧画笔
    public final Paint rightPaint;   // 右侧画笔
    public final Paint cornerPaint;  // 圆角画笔

    public final Paint textLeftPaint;
    public final Paint textRightPaint;

    public long leftPercent;        // 左侧百分比
    public long rightPercent;       // 右侧百分比

    public long leftCountValue;   // 左侧人数值
    public long rightCountValue;  // 右侧人数值

    /**
     * Horizontal end of the left shape along its bottom edge; its top edge reaches leftWidth +
     * widthCaps. It also sets where the left gradient ends and the right gradient starts.
     */
    public float leftWidth;         // 左侧宽度
    /**
     * 斜边宽度
     */
    public float widthCaps = 20.0f;
    // 左右两块之间的间隔
    public float caps = 8.0f;
    /**
     * 是否绘制圆角
     */
    public boolean drawRadius;

    /**
     * 总宽度 和 总高度
     */
    public float totalWidth = 188f;
    public float totalHeight = 30.0f;
    public float buttonTextSize = 20.0f;

    public String mLeftText = "";
    public String mRightText = "";

    public int leftStartColor;
    public int leftEndColor;
    public int rightStartColor;
    public int rightEndColor;

    public LinearGradient leftGradient;    // 左侧渐变色
    public LinearGradient rightGradient;   // 右侧渐变色
    public boolean gradientDirty = true;     // 渐变是否需要更新
    public boolean shaderDirty = true;     // shader是否需要更新
    /**
     * While false, or while leftWidth is not positive, updateGradients recomputes leftWidth from
     * getNewLeftWidth before it builds the shaders.
     */
    public boolean widthInitialized;
    // 画布设置
    public final PaintFlagsDrawFilter mSetfil;
    // 百万，达到后以 m 为单位显示
    public final int maxCount = 1_000_000;

    /**
     * Counts from this value up to maxCount - 1 are shown with a k suffix by formatCount.
     */
    public final int thousand = 1_000;

    // 斜边角度值，直接作为弧度传给 Math.tan
    public final double slantAngle;

    // 格式化后的人数文本
    public String leftCountText = "0";
    public String rightCountText = "0";

    /**
     * Only stored and returned through the accessors below.
     */
    public int leftP;
    public int rightP;

    public Bitmap leftBitmap;
    public Bitmap rightBitmap;

    //缩放通用 宽高
    public float bitmapWidth = 1;
    public float bitmapHeight = 1;
    public int leftBitmapW;
    public int rightBitmapW;

    /**
     * Fraction from 0 to 1, scaled to a 0 to 255 paint alpha. It is applied to the shape and text
     * paints only when updateGradients rebuilds, so a new value needs a dirty flag set to take
     * effect.
     */
    public float leftAlpha = 1f;

    public float rightAlpha = 1f;


    /**
     * Read from the bitmapTextPadding attribute (default 10), and reset to 6dp whenever
     * setCircleTexts gets a text that fails its check.
     */
    public float textDis;

    public final Rect leftRect;
    public final Rect rightRect;

    public int leftContentGravity = 0;

    public int rightContentGravity = 0;

    /**
     * Keeps the attribute array obtained in initAttrs so it can be reached later through
     * getTypedArray.
     */
    public TypedArray typedArray;


    /**
     * All attribute reads sit in one try block. If any read throws, the error is logged and the
     * fields keep their constructor defaults from that point on. The paint setup after the block
     * still runs, so the paints are configured whether or not the attributes loaded.
     */
    public void initAttrs(Context context, AttributeSet attributeSet) {
        try {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R$styleable.LivePollView);
            widthCaps = array.getDimension(R$styleable.LivePollView_widthCaps, 10f);
            caps = array.getDimension(R$styleable.LivePollView_caps, 1f);
            array.getDimension(R$styleable.LivePollView_stoke, DisplayUtils3.dpToPx(1.0f));
            buttonTextSize = array.getDimension(R$styleable.LivePollView_buttonTextSize, 14f);

            mLeftText = CommonUtils.getStringAttr(array, R$styleable.LivePollView_leftText);

            if (mLeftText == null) {
                mLeftText = "";
            }

            mRightText = CommonUtils.getStringAttr(array, R$styleable.LivePollView_rightText);

            if (mRightText == null) {
                mRightText = "";
            }

            leftStartColor = array.getColor(R$styleable.LivePollView_leftStartColor, Color.RED);
            //left end color 默认为 left start color
            leftEndColor = array.getColor(R$styleable.LivePollView_leftEndColor, leftStartColor);

            rightStartColor = array.getColor(R$styleable.LivePollView_rightStartColor, Color.BLUE);
            //right end color 默认为 right start color
            rightEndColor = array.getColor(R$styleable.LivePollView_rightEndColor, rightStartColor);


            // A missing attribute leaves the constructor defaults "1" and "2" in place rather than
            // null, so the accessibility text never formats a null label.
            leftCircleText = CommonUtils.getStringAttr(array, R$styleable.LivePollView_circleLeftText);

            if (leftCircleText == null) {
                leftCircleText = "1";
            }
            rightCircleText = CommonUtils.getStringAttr(array, R$styleable.LivePollView_circleRightText);
            if (rightCircleText == null) {
                rightCircleText = "2";
            }

            leftContentGravity = array.getInt(R$styleable.LivePollView_leftContentGravity, 0);
            rightContentGravity = array.getInt(R$styleable.LivePollView_rightContentGravity, 0);


            textDis = array.getDimension(R$styleable.LivePollView_bitmapTextPadding, 10f);

            typedArray = array;

            // Starting both sides at 1 gives an even split instead of a 0 to 0 state.
            leftPercent = 1;
            rightPercent = 1;

            // Drawing goes through a software layer, which the PorterDuff corner drawing in onDraw
            // then runs on.
            setLayerType(LAYER_TYPE_SOFTWARE, null);

        } catch (Exception e) {
            CommonUtils.logError(e);
        }

        // FILL_AND_STROKE together with the CornerPathEffect rounds the joints of the slanted
        // shapes with a 5dp radius. The corner paint uses a smaller 2dp radius.
        leftPaint.setAntiAlias(true);
        leftPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        rightPaint.setAntiAlias(true);
        rightPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textLeftPaint.setAntiAlias(true);
        textLeftPaint.setColor(Color.WHITE);
        // Text size comes from buttonTextSize, so it reflects the attribute only when the
        // attribute block above succeeded.
        textLeftPaint.setTextSize(buttonTextSize);
        textLeftPaint.setTextSkewX(0);

        textRightPaint.setAntiAlias(true);
        textRightPaint.setColor(Color.WHITE);
        textRightPaint.setTextSize(buttonTextSize);
        textRightPaint.setTextSkewX(0);

        leftPaint.setPathEffect(new CornerPathEffect(DisplayUtils3.dpToPx(5)));
        rightPaint.setPathEffect(new CornerPathEffect(DisplayUtils3.dpToPx(5)));
        cornerPaint.setPathEffect(new CornerPathEffect(DisplayUtils3.dpToPx(2)));
    }


    /**
     * Scales a bitmap to an exact target size, with separate x and y factors, so the aspect ratio
     * is not kept. For example, a 72 by 36 source scaled to 18 by 18 uses factors 0.25 and 0.5. A
     * null input gives null, and filtering is turned on for the resize.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }

        // 创建用于缩放的 Matrix
        Matrix matrix = new Matrix();

        // 计算宽度和高度的缩放比例
        float scaleWidth = ((float) newWidth) * 1.0F / bitmap.getWidth();
        float scaleHeight = ((float) newHeight) * 1.0F / bitmap.getHeight();

        // 应用缩放
        matrix.postScale(scaleWidth, scaleHeight);

        // 创建新的缩放后的 Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }


    /**
     * When either text fails GiftConstants.hasText, both circle bitmaps are dropped and the text
     * padding shrinks to 6dp. The texts are stored in every case, even the ones that failed the
     * check, and a redraw is posted from any thread.
     */
    public final void setCircleTexts(String str, String str2) {
        if (!GiftConstants.hasText(str) || !GiftConstants.hasText(str2)) {
            leftBitmap = null;
            rightBitmap = null;
            textDis = DisplayUtils3.dpToPx(6);
        }
        leftCircleText = str;
        rightCircleText = str2;

        postInvalidate();
    }

    /**
     * Caches both the raw count and its short label for each side. The "x " prefixed labels
     * replace mLeftText and mRightText. No redraw is requested here.
     */
    public final void updateCounts(long left, long right) {
        // 格式化左右侧数值并缓存
        leftCountText = formatCount(left);
        leftCountValue = left;
        mLeftText = StringBuilderPool.release(StringBuilderPool.obtain().append("x ").append(leftCountText));
        rightCountText = formatCount(right);
        rightCountValue = right;
        mRightText = StringBuilderPool.release(StringBuilderPool.obtain().append("x ").append(rightCountText));
    }

    /**
     * Keeps at most the first four characters of s, so "12.345" becomes "12.3". When the call on
     * that four-character prefix and "." returns true, one more character is dropped. Null, empty,
     * or strings of three characters or fewer come back unchanged.
     */
    public static String truncateText(String s) {
        if (TextUtils.isEmpty(s) || s.length() <= 3) {
            return s;
        }
        String substring = s.substring(0, 4);

        if (u.LJIILLIIL(substring, ".", false)) {
            return substring.substring(0, 3);
        }
        return substring;
    }

    /**
     * Three ranges are handled: below 1,000 the plain number is returned; from 1,000 up to 999,999
     * the value is divided by 1,000 and suffixed with k; from 1,000,000 up it is divided by
     * 1,000,000 and suffixed with m. For example, 12,345 becomes 12.345, is truncated to "12.3",
     * and ends up as "12.3k".
     */
    public final String formatCount(long j) {
        int i = maxCount;
        if (j >= i) {
            // Built as int times long, so the product 999,000,000 is computed in long. Any larger
            // count is clamped to it and shows as "999m".
            long limit = i * 999L;
            double value;
            if (j > limit) {
                value = limit * 1L;
            } else {
                value = j * 1L;
            }
            String format = CommonUtils.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf((value * 1.0d) / i)}, 1));
            return StringBuilderPool.release(StringBuilderPool.obtain().append(truncateText(format)).append('m'));
        } else if (j < thousand) {
            return String.valueOf(j);
        } else {
            String format2 = CommonUtils.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf((j * 1.0d) / thousand)}, 1));
            return StringBuilderPool.release(StringBuilderPool.obtain().append(truncateText(format2)).append('k'));
        }
    }

    /**
     * Rebuilds both shaders and applies the alpha values only when a dirty flag is set. Both flags
     * are cleared first, so a single call handles every pending change.
     */
    public void updateGradients() {
        if (!shaderDirty && !gradientDirty) {
            return;
        }

        // 只在必要时更新渐变
        gradientDirty = false;
        shaderDirty = false;

        if (!widthInitialized || leftWidth <= 0) {
            leftWidth = getNewLeftWidth();
        }
        // The left gradient spans from 0 to the top-right corner of the left shape, leftWidth +
        // widthCaps. For example, with leftWidth 80 and widthCaps 20 the colors run across x = 0
        // to 100 and clamp after that.
        leftGradient = new LinearGradient(0, 0,
                leftWidth + widthCaps, 0,
                leftStartColor, leftEndColor,
                Shader.TileMode.CLAMP);

        leftPaint.setShader(leftGradient);
        // setAlpha is called after setShader, so the shader colors are drawn at this alpha.
        leftPaint.setAlpha((int) (leftAlpha * 255));

        textLeftPaint.setAlpha((int) (leftAlpha * 255));

        // The right gradient starts at leftWidth, the bottom-left corner area of the right shape,
        // and ends at the full width.
        rightGradient = new LinearGradient(leftWidth, 0,
                totalWidth, 0,
                rightStartColor, rightEndColor,
                Shader.TileMode.CLAMP);

        rightPaint.setShader(rightGradient);
        rightPaint.setAlpha((int) (rightAlpha * 255));

        textRightPaint.setAlpha((int) (rightAlpha * 255));
    }

    /**
     * The base version always returns 0. Both updateGradients and animateToPercent take the target
     * left width from here.
     */
    public float getNewLeftWidth() {
        return 0.0F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Applies the paint-flag filter to every draw that follows on this canvas.
        canvas.setDrawFilter(mSetfil);

        updateGradients();

        // The left shape is a quadrilateral whose right edge slants from (leftWidth + widthCaps,
        // 0) down to (leftWidth, totalHeight). With leftWidth 80 and widthCaps 20, the top edge
        // ends at 100 and the bottom edge at 80.
        leftPath.reset();
        leftPath.moveTo(ZERO, ZERO);
        leftPath.lineTo(leftWidth + widthCaps, ZERO);
        leftPath.lineTo(leftWidth, totalHeight);
        leftPath.lineTo(ZERO, totalHeight);
        leftPath.close();

        rightPath.reset();
        // The right shape is shifted by caps along the same slant, which leaves a parallel gap of
        // width caps. With caps 8 in the same example, it starts at 108 on top and 88 on the
        // bottom.
        rightPath.moveTo(leftWidth + widthCaps + caps, ZERO);
        rightPath.lineTo(totalWidth, ZERO);
        rightPath.lineTo(totalWidth, totalHeight);
        rightPath.lineTo(leftWidth + caps, totalHeight);
        rightPath.close();

        canvas.drawPath(leftPath, leftPaint);
        canvas.drawPath(rightPath, rightPaint);


        // Covers each outer corner with a small right triangle of 5dp legs, using the matching
        // side's gradient and alpha in DST_ATOP mode. The left gradient covers the two left
        // corners and the right gradient the two right corners.
        if (drawRadius) {
            float radius = DisplayUtils3.dpToPx(5); // 圆角半径

            // 绘制左侧两个圆角
            cornerPath.reset();
            cornerPath.moveTo(0, 0);
            cornerPath.lineTo(radius, 0);
            cornerPath.lineTo(0, radius);
            cornerPath.close();
            cornerPaint.setShader(leftGradient);
            cornerPaint.setAlpha((int) (leftAlpha * 255));
            // A new xfermode object is created on every draw while drawRadius is set.
            cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            canvas.drawPath(cornerPath, cornerPaint);

            cornerPath.reset();
            cornerPath.moveTo(0, totalHeight - radius);
            cornerPath.lineTo(0, totalHeight);
            cornerPath.lineTo(radius, totalHeight);
            cornerPath.close();
            canvas.drawPath(cornerPath, cornerPaint);

            // 绘制右侧两个圆角
            cornerPath.reset();
            cornerPath.moveTo(totalWidth - radius, 0);
            cornerPath.lineTo(totalWidth, 0);
            cornerPath.lineTo(totalWidth, radius);
            cornerPath.close();
            cornerPaint.setShader(rightGradient);
            cornerPaint.setAlpha((int) (rightAlpha * 255));
            canvas.drawPath(cornerPath, cornerPaint);

            cornerPath.reset();
            cornerPath.moveTo(totalWidth, totalHeight - radius);
            cornerPath.lineTo(totalWidth, totalHeight);
            cornerPath.lineTo(totalWidth - radius, totalHeight);
            cornerPath.close();
            canvas.drawPath(cornerPath, cornerPaint);

            // Clearing the xfermode returns cornerPaint to normal blending before the next frame
            // sets it again.
            cornerPaint.setXfermode(null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the parent measures, the real size replaces the 188 by 30 defaults. The slant
        // width becomes height divided by the tangent of slantAngle, so a taller view gets a wider
        // slant.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalWidth = getMeasuredWidth();
        totalHeight = getMeasuredHeight();
        widthCaps = (float) ((totalHeight * 1.0f) / Math.tan(slantAngle));
    }

    /**
     * j and j2 are the new left and right values, and j3 is the duration in milliseconds. When
     * both values are zero or negative, the view resets to an even 1 to 1 state, marks the shader
     * dirty, jumps leftWidth straight to getNewLeftWidth and redraws without animating.
     */
    public final void animateToPercent(long j, long j2, long j3) {
        if (j <= 0 && j2 <= 0) {
            leftPercent = 1;
            rightPercent = 1;
            shaderDirty = true;
            leftWidth = getNewLeftWidth();
            postInvalidate();
            return;
        }

        leftPercent = j;
        rightPercent = j2;

        // Animates linearly from the current leftWidth to the new target. The listeners receive
        // this view along with the fixed arguments 9 and 15, and each call starts a new animator
        // without cancelling any earlier one.
        ValueAnimator animator = ValueAnimator.ofFloat(leftWidth, getNewLeftWidth());
        animator.setDuration(j3);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new PollAnimatorListener(this, 9));
        animator.addUpdateListener(new PollUpdateListener(this, 15));
        animator.start();
    }

    public PollProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, ZERO);
    }


    /**
     * The int argument is not passed on; the parent always gets 0 as its default style. Every
     * final path, paint, rect and the draw filter must be created before initAttrs, because
     * initAttrs configures those paints.
     */
    public PollProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        this.leftPath = new Path();
        this.rightPath = new Path();
        this.cornerPath = new Path();
        this.leftPaint = new Paint();
        this.rightPaint = new Paint();
        this.cornerPaint = new Paint();
        this.textLeftPaint = new Paint();
        this.textRightPaint = new Paint();
        this.leftPercent = 1;
        this.rightPercent = 1;
        this.widthCaps = 20.0f;
        this.caps = 8.0f;
        DisplayUtils3.dpToPx(1);
        this.totalWidth = 188.0f;
        this.totalHeight = 30.0f;
        this.buttonTextSize = 20.0f;
        this.mLeftText = "";
        this.leftCountText = "0";
        this.mRightText = "";
        this.rightCountText = "0";
        this.slantAngle = 45.0;
        this.leftCircleText = "1";
        this.rightCircleText = "2";
        this.leftRect = new Rect();
        this.rightRect = new Rect();
        this.leftAlpha = 1.0f;
        this.rightAlpha = 1.0f;
        this.bitmapWidth = 1.0f;
        this.bitmapHeight = 1.0f;
        this.leftContentGravity = 0;
        this.rightContentGravity = 0;
        this.mSetfil = new PaintFlagsDrawFilter(ZERO, 2);

        initAttrs(context, attributeSet);
    }

    /**
     * Builds two plural-aware phrases joined by ", ", one per side, from the shared plural
     * resource, the formatted count and the circle label. getQuantityString takes an int, so a
     * count above Integer.MAX_VALUE is clamped to it for choosing the plural form only.
     */
    public final String getAccessibilityContentDescription() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append(getContext().getResources().getQuantityString(R.plurals.lh, leftCountValue > 2147483647L ? Integer.MAX_VALUE : (int) leftCountValue, leftCountText, leftCircleText)).append(", ").append(getContext().getResources().getQuantityString(R.plurals.lh, rightCountValue > 2147483647L ? Integer.MAX_VALUE : (int) rightCountValue, rightCountText, rightCircleText)));
    }

    public final float getBitmapHeight() {
        return bitmapHeight;
    }

    public final float getBitmapWidth() {
        return bitmapWidth;
    }

    public final float getCaps() {
        return caps;
    }

    public final Bitmap getLeftBitmap() {
        return leftBitmap;
    }

    public final int getLeftBitmapW() {
        return leftBitmapW;
    }

    public final String getLeftCircleText() {
        return leftCircleText;
    }

    public final int getLeftContentGravity() {
        return leftContentGravity;
    }

    public final int getLeftP() {
        return leftP;
    }

    public final long getLeftPercent() {
        return leftPercent;
    }

    public final Rect getLeftRect() {
        return leftRect;
    }

    public final float getLeftWidth() {
        return leftWidth;
    }

    public final String getMLeftText() {
        return mLeftText;
    }

    public final String getMRightText() {
        return mRightText;
    }

    public final PaintFlagsDrawFilter getMSetfil() {
        return mSetfil;
    }

    public final Bitmap getRightBitmap() {
        return rightBitmap;
    }

    public final int getRightBitmapW() {
        return rightBitmapW;
    }

    public final String getRightCircleText() {
        return rightCircleText;
    }

    public final int getRightContentGravity() {
        return rightContentGravity;
    }

    public final int getRightP() {
        return rightP;
    }

    public final long getRightPercent() {
        return rightPercent;
    }

    public final Rect getRightRect() {
        return rightRect;
    }

    public final float getTextDis() {
        return textDis;
    }

    public final Paint getTextLeftPaint() {
        return textLeftPaint;
    }

    public final Paint getTextRightPaint() {
        return textRightPaint;
    }

    public final float getTotalHeight() {
        return totalHeight;
    }

    public final float getTotalWidth() {
        return totalWidth;
    }

    public final TypedArray getTypedArray() {
        return typedArray;
    }

    public final float getWidthCaps() {
        return widthCaps;
    }

    public final void setBitmapHeight(float f) {
        bitmapHeight = f;
    }

    public final void setBitmapWidth(float f) {
        bitmapWidth = f;
    }

    public final void setCaps(float f) {
        caps = f;
    }

    /**
     * Zero or a negative resource id is ignored. Otherwise the resource is decoded, scaled to an
     * 18dp square, and the same bitmap is used for both sides. setCircleTexts then runs with the
     * current texts, which clears both bitmaps again if either text fails its check.
     */
    public final void setCircleBitmap(int i) {
        if (i <= 0) {
            return;
        }
        float width = DisplayUtils3.dpToPx(18.0f);
        float height = DisplayUtils3.dpToPx(18.0f);
        leftBitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(),
                i), width, height);
        rightBitmap = leftBitmap;
        setCircleTexts(leftCircleText, rightCircleText);
    }

    /**
     * Unlike most setters here, this one posts a redraw, so the corner triangles appear or vanish
     * right away.
     */
    public final void setDrawRadius(boolean z) {
        drawRadius = z;
        postInvalidate();
    }

    public final void setLeftBitmap(Bitmap bitmap) {
        leftBitmap = bitmap;
    }

    public final void setLeftBitmapW(int i) {
        leftBitmapW = i;
    }

    public final void setLeftCircleText(String str) {
        leftCircleText = str;
    }

    public final void setLeftContentGravity(int i) {
        leftContentGravity = i;
    }

    public final void setLeftP(int i) {
        leftP = i;
    }

    public final void setLeftPercent(long j) {
        leftPercent = j;
    }

    /**
     * Stores the width without marking the gradients dirty or invalidating. The old gradient span
     * stays until a dirty flag is set, and nothing is redrawn until the caller invalidates.
     */
    public final void setLeftWidth(float f) {
        leftWidth = f;
    }

    public final void setMLeftText(String str) {
        mLeftText = str;
    }

    public final void setMRightText(String str) {
        mRightText = str;
    }

    public final void setRightBitmap(Bitmap bitmap) {
        rightBitmap = bitmap;
    }

    public final void setRightBitmapW(int i) {
        rightBitmapW = i;
    }

    public final void setRightCircleText(String str) {
        rightCircleText = str;
    }

    public final void setRightContentGravity(int i) {
        rightContentGravity = i;
    }

    public final void setRightP(int i) {
        rightP = i;
    }

    public final void setRightPercent(long j) {
        rightPercent = j;
    }

    /**
     * Zero or a negative value is ignored. Otherwise a 500 ms decelerating pulse from 1.0 up to
     * 1.1 and back to 1.0 runs, and each frame goes to the listener together with i and this view.
     */
    public final void setScaleSize(int i) {
        if (i <= 0) {
            return;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        ofFloat.setDuration(500L);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.addUpdateListener(new ScaleUpdateListener(i, this, 2));
        ofFloat.start();
    }

    public final void setTextDis(float f) {
        textDis = f;
    }

    public final void setTotalHeight(float f) {
        totalHeight = f;
    }

    public final void setTotalWidth(float f) {
        totalWidth = f;
    }

    public final void setTypedArray(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    /**
     * Only the stored value changes; the next onMeasure recomputes it from the height.
     */
    public final void setWidthCaps(float f) {
        widthCaps = f;
    }
}
