/*
 * Static helpers that decide how an anchor spot's frame and theme are chosen in the link-mic
 * layout. isLightTheme compares a spot's area with the largest spot the controller holds, and
 * checks screen shape and the link-mic open and lock state, to produce a boolean.
 * getRectAfterFovOpt uses that check with checkPreview false to decide whether to pull the anchor
 * frame in. It uses the status bar height or 57 dp, whichever is larger.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicBugFixLayoutContainerSizeSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkMicLayoutUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 根据 FOV 优化调整矩形区域
     *
     * @param rect 原始矩形区域
     * @param window 连麦窗口
     * @param context 上下文
     * @return 调整后的矩形区域
     */
    public static Rect getRectAfterFovOpt(Rect rect, MultiGuestSpotView window, Context context) {
        int topMargin;

        ControllerHandle controller = LinkMicManager.getProvider().getController();
        boolean isAnchor = LinkCoreModelKt.currentUserIsAnchor();

        // 判断是否需要进行 FOV 调整
        boolean shouldAdjustFov = (isAnchor || LiveUtilsKt.isPreviewOnTop())
            && window.anchor
            && isLightTheme(window, controller, context, false)
            && !controller.isLayoutLocked();

        // Unless the spot is the anchor, the caller is the anchor or the preview is on top,
        // isLightTheme holds and the layout is unlocked, the caller's own rect object is returned
        // rather than a copy.
        if (!shouldAdjustFov) {
            return rect;
        }

        // 计算顶部边距
        int statusBarHeight = LiveDisplayUtils.getStatusBarHeight();
        int minHeight = (int) LiveDisplayUtils.dpToPx(57.0f);
        // Takes the larger of the two. Example: a 60 px status bar and 57 dp converting to 171 px
        // give topMargin 171.
        topMargin = statusBarHeight < minHeight ? minHeight : statusBarHeight;

        Rect result;
        // The first two branches shrink the frame from the bottom only, while the default branch
        // shifts the whole frame up and keeps its height. With topMargin 171, rect 0..1000 becomes
        // 0..829 or -171..829.
        if (LinkMicBugFixLayoutContainerSizeSetting.INSTANCE.isEnable()) {
            // Bug 修复模式：只调整底部
            result = new Rect(rect);
            result.bottom = rect.bottom - topMargin;
        } else if (LiveUtilsKt.isPreviewOnTop() &&
                   LinkMicMgPreviewLivePageSetting.INSTANCE.showLayoutInPreviewLivePage()) {
            // 预览模式且显示布局：只调整底部
            result = new Rect(rect);
            result.bottom = rect.bottom - topMargin;
        } else {
            // 默认模式：同时调整顶部和底部
            result = new Rect(rect);
            result.top = rect.top - topMargin;
            result.bottom = rect.bottom - topMargin;
        }

        LiveLogger.logDebug(
            "MultiGuestAnchorViewTopMarginHelper",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("getRectAfterFOVOpt, topHeight = ")
                    .append(topMargin)
                    .append(", changedRect = ")
                    .append(result)
            )
        );

        return result;
    }

    /**
     * 判断是否为亮色主题
     *
     * @param window 连麦窗口
     * @param controller 控制器
     * @param context 上下文
     * @param checkPreview 是否额外检查布局类型 7
     * @return 是否为亮色主题
     */
    public static boolean isLightTheme(MultiGuestSpotView window,
                                        ControllerHandle controller,
                                        Context context,
                                        boolean checkPreview) {
        // 找到最大窗口面积
        Iterator<MultiGuestSpotView> iterator = controller.getSpots().iterator();
        // An empty spot list throws here, so callers must only ask while the controller holds at
        // least one spot.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }

        MultiGuestSpotView maxWindow = iterator.next();
        int maxArea = maxWindow.getShapeDescriptor().rect.width()
                    * maxWindow.getShapeDescriptor().rect.height();

        while (iterator.hasNext()) {
            MultiGuestSpotView currentWindow = iterator.next();
            int currentArea = currentWindow.getShapeDescriptor().rect.width()
                * currentWindow.getShapeDescriptor().rect.height();
            // Only the largest area is kept; ties leave it unchanged, and the subject window
            // counts too if it is in the list.
            if (maxArea < currentArea) {
                maxArea = currentArea;
            }
        }

        int windowArea = window.getShapeDescriptor().rect.width()
                        * window.getShapeDescriptor().rect.height();

        boolean isSwitchSpotEnabled;
        // The fallback value can only be true when checkPreview is true and the layout has
        // function 7 with panel layout type 7. The screen must also be taller than 9:16, and the
        // window no smaller than any spot.
        if (checkPreview) {
            DeferredValue<MultiGuestManager> deferredValue = MultiGuestManager.instance;
            LayoutConfigHolder.get();
            boolean isGreenScreenLayout = MultiGuestLayoutFlags.hasLayoutFunction(7)
                                        && (controller.getPanelLayoutType() == 7);

            if (isGreenScreenLayout) {
                int width = ScreenSizeUtils.getScreenWidth();
                int screenHeight = ScreenSizeUtils.getScreenHeight(context);
                // Example: 1080x2400 gives 17280 < 21600, which is true; 1080x1920 gives 17280 <
                // 17280, which is false.
                isSwitchSpotEnabled = (width * 16 < screenHeight * 9)
                                        && (windowArea >= maxArea);
            } else {
                isSwitchSpotEnabled = false;
            }
        } else {
            isSwitchSpotEnabled = false;
        }

        // 预览禁用时直接为 true
        if (controller.isPreviewDisabled()) {
            return true;
        }

        // 连麦未打开、已锁定、非竖屏宽高比，或可切换 Spot 且窗口小于最大窗口时，结果取决于上面的检查
        boolean useSwitchSpotResult = !controller.isLinkMicOpen()
            || controller.isLinkMicLocked()
            || ScreenSizeUtils.getScreenWidth() * 16 >= ScreenSizeUtils.getScreenHeight(context) * 9
            || SwitchSpotUtils.isSwitchSpotEnabled(LinkCoreModelKt.currentUserIsAnchor()) && windowArea < maxArea;

        // With checkPreview false, any one of the four conditions above makes the method return
        // false; when none holds, the answer is true.
        if (!useSwitchSpotResult) {
            return true;
        }

        return isSwitchSpotEnabled;
    }
}
