/*
 * Lays a circular copy of an image, loaded from a url, over a container at the position of another
 * view. It reports false through the optional callback and adds nothing when animation downgrade
 * is on, when the context or a required view is null, or when the target or back layout is not
 * shown. Otherwise it measures backLayout's offset inside containerLayout and starts a load that
 * hands off to ImageRevealListener. It then adds the still-transparent image view to the container
 * right away, either at that offset or centred.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 通用的图片悬浮层显示工具类
 */
public final class ImageOverlayHelper {

  public static void showOverlayImage(final Context context, final LifecycleCoroutineScope scope,
                                 final String imageUrl, final boolean isPbType,final Integer topMargin,
                                 View targetView, final ViewGroup backLayout, final ViewGroup containerLayout,final Function1<? super Boolean, Unit> callback) {

    if (AnimationDowngradeSetting.isEnabled()) {
      if (callback != null) {
        callback.invoke(false);
      }
      return;
    }

    if (context == null || targetView == null || containerLayout == null || backLayout == null) {
      if (callback != null) {
        callback.invoke(false);
      }
      return;
    }


    if (!targetView.isShown() || !backLayout.isShown()) {
      if (callback != null) {
        callback.invoke(false);
      }
      return;
    }
    final int[] location1 = new int[2];
    backLayout.getLocationOnScreen(location1);
    final int[] location2 = new int[2];
    containerLayout.getLocationOnScreen(location2);

    // Offset of backLayout inside containerLayout in screen pixels. For example, back at (120,
    // 400) and container at (0, 300) give a start margin of 120 and a top offset of 100.
    final int leftMargin = location1[0] - location2[0];
    final int topMarin1 = location1[1] - location2[1];

    // The overlay is a square whose side is backLayout's width; backLayout's height is not used.
    final int imageSize = backLayout.getWidth();

    final SmartImageView targetImage = new SmartImageView(context);
    ImageLoadRequest request = ImageLoader.request(imageUrl);
    request.targetImageView = targetImage;
    CircleOptionsBuilder circleOptionsBuilder = new CircleOptionsBuilder();
    circleOptionsBuilder.startAngle = 0.0f;
    // The ratio is half the side, so a 96 px side gives 48.
    circleOptionsBuilder.ratio = (float) imageSize / 2;
    request.processor = new CircleOptions(circleOptionsBuilder);

    // The listener receives both screen locations, the size, scope and callback; from here on the
    // callback is left to it.
    request.loadSafelyWithCallback(new ImageRevealListener(targetImage, targetView, location1, imageSize, context, isPbType, location2, containerLayout,topMargin,scope,callback));

    // 初始隐藏图片
    ViewHelper.setAlpha(targetImage, 0.0f);

    // Offset placement is used only when isPbType is false and backLayout does not start above the
    // container's top; otherwise the image is centred. The optional topMargin is added to the
    // measured offset, so 100 + 8 gives 108.
    if (!isPbType && topMarin1 >= 0) {
      ViewGroup.LayoutParams layoutParams;

      if (containerLayout instanceof ConstraintLayout) {
        // 创建 ConstraintLayout 的布局参数
        OverlayLayoutParams constraintLayoutParams = new OverlayLayoutParams(imageSize, imageSize);

        // ConstraintLayout 特有的约束设置
        constraintLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // Pinning to parent start and top makes the margins count from the container's top-start
        // corner. In other containers only the margins are set, and the container's own rules
        // decide how they apply.
        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams = constraintLayoutParams;
      } else {
        // 如果不是 ConstraintLayout，回退到MarginLayoutParams
        layoutParams = new ViewGroup.MarginLayoutParams(imageSize, imageSize);
      }
      ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = topMarin1+(topMargin!=null ? topMargin:0);
      ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(leftMargin);
      containerLayout.addView(targetImage, layoutParams);
    } else {
      // 根据不同类型的容器，确保居中
      ViewGroup.LayoutParams layoutParams;

      // Centring depends on the container type. Any other ViewGroup gets size-only params, so its
      // own layout decides where the image lands.
      if (containerLayout instanceof ConstraintLayout) {
        OverlayLayoutParams constraintLayoutParams = new OverlayLayoutParams(imageSize, imageSize);
        constraintLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams = constraintLayoutParams;
      } else if (containerLayout instanceof FrameLayout) {
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        frameLayoutParams.gravity= Gravity.CENTER;
        layoutParams = frameLayoutParams;
      } else if (containerLayout instanceof RelativeLayout) {
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layoutParams = relativeLayoutParams;
      } else {
        layoutParams = new ViewGroup.LayoutParams(imageSize, imageSize);
      }
      containerLayout.addView(targetImage, layoutParams);
    }
  }
}
