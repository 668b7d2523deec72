/*
 * Holds a LynxUILive in a FrameLayout together with a full-size preview ImageView that starts
 * hidden. Each time the window becomes visible, the bound LynxUILive's player is asked to prepare.
 * A scale-type string is mapped onto the preview image's ScaleType.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.base.xelements.LynxUILive;

/**
 * 视频容器布局（FrameLayout）
 */
public final class LiveVideoLayout extends FrameLayout {

    /**
     * ImageView - 用于预览图
     */
    public final ImageView imageView;

    public final LynxUILive uiLive;

    public LiveVideoLayout(Context context, LynxUILive uiLive) {
        super(context);
        this.uiLive = uiLive;

        // 初始化 ImageView
        ImageView imageView = new ImageView(context);
        this.imageView = imageView;

        // 设置默认属性
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(-1, -1); // MATCH_PARENT
        ViewUtils5.setLayoutParams(imageView, params);
        // CENTER_CROP stays in effect until setScaleType is called.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 初始状态：ImageView 隐藏
        ViewUtils5.setVisibility(0x8, imageView); // GONE
    }

    /**
     * 窗口可见性变化
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE, so GONE or INVISIBLE leave the player alone, while prepare runs again
        // each time the window turns visible.
        if (visibility == 0) { // VISIBLE
            this.uiLive.player$spark_base_release().prepare();
        }
    }

    /**
     * 设置 ScaleType
     */
    public void setScaleType(String scaleType) {
        // CENTER_INSIDE is both the fallback and the result for "contain", so null and unknown
        // strings behave like contain.
        ImageView.ScaleType realScaleType = ImageView.ScaleType.CENTER_INSIDE;

        if (scaleType != null) {
            // The switch matches on hashCode and then confirms with equals, so a colliding hash
            // keeps the fallback; matching is case-sensitive, so "Cover" yields CENTER_INSIDE.
            switch (scaleType.hashCode()) {
                case 951526612: // "contain"
                    if (scaleType.equals("contain")) {
                        realScaleType = ImageView.ScaleType.CENTER_INSIDE;
                    }
                    break;
                case 3143043: // "fill"
                    if (scaleType.equals("fill")) {
                        // FIT_CENTER scales the image to fit the view while keeping its aspect
                        // ratio.
                        realScaleType = ImageView.ScaleType.FIT_CENTER;
                    }
                    break;
                case 94852023: // "cover"
                    if (scaleType.equals("cover")) {
                        realScaleType = ImageView.ScaleType.CENTER_CROP;
                    }
                    break;
            }
        }

        this.imageView.setScaleType(realScaleType);
    }
}
