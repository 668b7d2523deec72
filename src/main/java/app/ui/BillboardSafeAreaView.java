/*
 * A frame layout that inflates its own content, sizes and places itself each time it is attached
 * to a window, and shows or hides four edge views found in that content. Its height and margins
 * come from fixed dp values, the screen's aspect ratio and, when excludeBar is set, the status bar
 * height. The static applyVisibility takes four edge flags and a clearing bit mask, then either
 * hides the whole view or shows it with only the chosen edges.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class BillboardSafeAreaView extends FrameLayout {
    public boolean excludeBar;
    public View safeAreaBottom;
    public View safeAreaLeft;
    public View safeAreaRight;
    public View safeAreaTop;
    public int statusBarHeight;

    private final int getHorizonMargin() {
        int screenWidth = ScreenUtils11.getScreenWidth();
        int screenHeight = ScreenUtils11.getScreenHeight(getContext());
        // If either screen dimension reads zero the ratio can't be taken, so a bare 12 is returned
        // without any dp conversion.
        if (screenWidth == 0 || screenHeight == 0) {
            return 12;
        }
        // Screens wider than 9:16 get extra side margin, capped at 40dp
        float extraMargin = 0.0f;
        // Example: width 1200 and height 1920 give a ratio of 0.625, an extra of (1200 - 1080) / 2
        // = 60 capped to 40, and so dpToPx(52). A 1080 by 1920 screen is not above 0.5625 and gets
        // dpToPx(12).
        if ((1.0f * ((float) screenWidth)) / ((float) screenHeight) > 0.5625f) {
            extraMargin = Math.min((((float) screenWidth) - ((float) screenHeight) * 0.5625f) / 2, 40.0f);
        }
        return (int) DisplayUtils3.dpToPx(12 + extraMargin);
    }

    private final int getStatusBarHeight() {
        // A zero height is never cached, so a zero result is fetched again on every call.
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }
        int i = DisplayUtils3.getStatusBarHeight();
        statusBarHeight = i;
        return i;
    }

    /**
     * Finds the child by id on the first call and caches it; an earlier setter call replaces the
     * lookup. The other three edge getters work the same way.
     */
    public View getSafeAreaBottomFromXml() {
        if (this.safeAreaBottom == null) {
            this.safeAreaBottom = findViewById(R.id.t9z);
        }
        return this.safeAreaBottom;
    }

    public View getSafeAreaLeftFromXml() {
        if (this.safeAreaLeft == null) {
            this.safeAreaLeft = findViewById(R.id.t_0);
        }
        return this.safeAreaLeft;
    }

    public View getSafeAreaRightFromXml() {
        if (this.safeAreaRight == null) {
            this.safeAreaRight = findViewById(R.id.t_1);
        }
        return this.safeAreaRight;
    }

    public View getSafeAreaTopFromXml() {
        if (this.safeAreaTop == null) {
            this.safeAreaTop = findViewById(R.id.t_2);
        }
        return this.safeAreaTop;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These run on every attach: the height is fixed at 306dp, and when excludeBar is set
        // there is also a top margin of 160dp minus the status bar height.
        LiveUtilsKt.setHeight((int) DisplayUtils3.dpToPx(306.0f), this);
        if (this.excludeBar) {
            LiveUtilsKt.setTopMargin(((int) DisplayUtils3.dpToPx(160.0f)) - getStatusBarHeight(), this);
        }
        int horizonMargin = getHorizonMargin();
        LiveUtilsKt.setLeftMargin(horizonMargin, this);
        LiveUtilsKt.setRightMargin(horizonMargin, this);
    }

    public void setSafeAreaBottomFromXml(View view) {
        this.safeAreaBottom = view;
    }

    public void setSafeAreaLeftFromXml(View view) {
        this.safeAreaLeft = view;
    }

    public void setSafeAreaRightFromXml(View view) {
        this.safeAreaRight = view;
    }

    public void setSafeAreaTopFromXml(View view) {
        this.safeAreaTop = view;
    }

    /**
     * Mask bits 1, 2, 4 and 8 clear top, right, bottom and left. The mask can only turn flags off,
     * so showTop true with mask 1 still hides the top edge.
     */
    public static void applyVisibility(BillboardSafeAreaView view, boolean showTop, boolean showRight, boolean showBottom, boolean showLeft, int defaultMask) {
        // Each set bit of defaultMask resets the matching flag to false
        if ((defaultMask & 1) != 0) {
            showTop = false;
        }
        if ((defaultMask & 2) != 0) {
            showRight = false;
        }
        if ((defaultMask & 4) != 0) {
            showBottom = false;
        }
        if ((defaultMask & 8) != 0) {
            showLeft = false;
        }
        // Throws NullPointerException for a null view before any visibility changes.
        view.getClass();
        // With every flag false the whole view is hidden, and its edge children are left as they
        // were.
        if (!showTop && !showBottom && !showLeft && !showRight) {
            LiveUtilsKt.setGone(view);
        } else {
            // Otherwise the view is shown, and each edge child that exists is shown or hidden by
            // its flag; missing children are skipped.
            LiveUtilsKt.setVisible(view);
            View safeAreaTopFromXml = view.getSafeAreaTopFromXml();
            if (safeAreaTopFromXml != null) {
                if (showTop) {
                    LiveUtilsKt.setVisible(safeAreaTopFromXml);
                } else {
                    LiveUtilsKt.setGone(safeAreaTopFromXml);
                }
            }
            View safeAreaLeftFromXml = view.getSafeAreaLeftFromXml();
            if (safeAreaLeftFromXml != null) {
                if (showLeft) {
                    LiveUtilsKt.setVisible(safeAreaLeftFromXml);
                } else {
                    LiveUtilsKt.setGone(safeAreaLeftFromXml);
                }
            }
            View safeAreaRightFromXml = view.getSafeAreaRightFromXml();
            if (safeAreaRightFromXml != null) {
                if (showRight) {
                    LiveUtilsKt.setVisible(safeAreaRightFromXml);
                } else {
                    LiveUtilsKt.setGone(safeAreaRightFromXml);
                }
            }
            View safeAreaBottomFromXml = view.getSafeAreaBottomFromXml();
            if (safeAreaBottomFromXml != null) {
                if (showBottom) {
                    LiveUtilsKt.setVisible(safeAreaBottomFromXml);
                } else {
                    LiveUtilsKt.setGone(safeAreaBottomFromXml);
                }
            }
        }
    }

    public BillboardSafeAreaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflating with this view as parent makes the edge children its descendants before any
        // getter looks them up.
        FrameLayout.inflate(context, R.layout.fzv, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.ttlive_billboardSafeArea, 0, 0);
        if (obtainStyledAttributes.hasValue(R$styleable.ttlive_billboardSafeArea_ttlive_excludeBar)) {
            this.excludeBar = obtainStyledAttributes.getBoolean(R$styleable.ttlive_billboardSafeArea_ttlive_excludeBar, false);
        }
    }
}
