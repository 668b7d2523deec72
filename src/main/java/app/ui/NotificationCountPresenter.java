/*
 * Builds and positions the notification-count bubble popup that points at an anchor view. The
 * constructor caps the bubble count, sets up lazy helpers, inflates two layouts and installs one
 * BubbleDismissDispatcher on the underlying window. Because setOnDismissListener is overridden to
 * append to dismissListeners, later listeners all run through that dispatcher. showAtAnchor needs
 * contentView, contentLayout and arrowView to be assigned first. It shows the popup, measures it,
 * then moves it with update and sets the arrow margin and scale pivot so the arrow sits over the
 * anchor's centre. dismissSafely cancels any running animatorSet before dismissing.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.experiment.InboxBubbleInTabCorner;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class NotificationCountPresenter extends BubblePopupBase {

    public final Activity activity;

    /**
     * slotStates has eight entries, one per id in slotIds.
     */
    public final int[] slotStates = new int[8];
    public final LazyValue inboxBubbleTypes = LazyFactory2.lazy(new InboxBubbleTypesGetter());
    public final Integer[] slotIds = {
        R.id.o83, R.id.o84, R.id.o85, R.id.o86, R.id.o87, R.id.o88, R.id.o89, R.id.o8_
    };
    public final LazyValue bubbleIconMap = LazyFactory2.lazy(new BubbleIconMapFactory());
    public final LazyValue activityLabels = LazyFactory2.lazy(new ActivityLabelsProvider());

    public ViewGroup contentView;
    public LinearLayout contentLayout;
    public ImageView arrowView;
    public AnimatorSet animatorSet;

    public boolean fitsScreen;

    public final int maxBubbleCount;

    public final StringBuilder messageBuilder;
    public final StringBuilder messageBuilderCopy;

    public final View topLayout;
    public final View bottomLayout;
    public final ArrayList<PopupWindow.OnDismissListener> dismissListeners;

    public NotificationCountPresenter(HostActivity hostActivity) {
        super(hostActivity);
        this.activity = hostActivity;
        this.fitsScreen = true;

        // The default of 7 is replaced by the experiment's maxBubbleTypes only when the reminder
        // config is enabled and the experiment value is non-null.
        int maxTypes = 7;
        if (ReminderConfig.isEnabled()) {
            InboxBubbleInTabCorner bubbleEnabled = (InboxBubbleInTabCorner) InboxBubbleInTabCornerHolder.cornerLazy.getValue();
            if (bubbleEnabled != null) {
                maxTypes = bubbleEnabled.maxBubbleTypes;
            }
        }

        // The effective cap is the smaller of the two limits. For example, an experiment value of
        // 3 and a provider value of 5 give maxBubbleCount = 3.
        this.maxBubbleCount = Math.min(maxTypes, ((Number) MaxBubbleCountProvider.valueLazy.getValue()).intValue());
        this.messageBuilder = new StringBuilder();
        this.messageBuilderCopy = new StringBuilder();
        this.dismissListeners = new ArrayList<>();
        this.deferredValue = LazyFactory2.lazy(new DeferredValueProvider());
        this.interceptRunnableRef = LazyFactory2.lazy(new InterceptRunnableProvider(this));

        this.topLayout = PageLayoutPrefetcher.inflate(R.layout.a8u, this.activity);
        this.bottomLayout = PageLayoutPrefetcher.inflate(R.layout.a8v, this.activity);

        // This goes straight to the superclass, so the dispatcher is the window's only real
        // listener; the overridden setOnDismissListener below never replaces it.
        super.setOnDismissListener(new BubbleDismissDispatcher(this));
    }
    // 气泡是否可用

    public static final boolean canShowBubble() {
        // Both conditions must hold: the reminder config is enabled and the reminder permission is
        // granted.
        return ReminderConfig.isEnabled() && ReminderPermission.isPermitted();
    }

    /**
     * Does nothing unless an animation set exists, the activity is present and not finishing, and
     * the popup is showing. Exceptions thrown by dismiss are reported and logged rather than
     * propagated.
     */
    public final void dismissSafely() {
        if (this.animatorSet != null && this.activity != null && !this.activity.isFinishing() && this.isShowing()) {
            this.contentView.clearAnimation();
            AnimatorSet runningSet = this.animatorSet;
            if (runningSet != null) {
                runningSet.cancel();
            }

            try {
                this.dismiss();
            } catch (Exception e) {
                ViewUtils2.reportError(e);
                ErrorLogger3.logException(e);
            }
        }

    }

    // 在锚点旁显示气泡，并调整箭头位置与缩放中心
    public final void showAtAnchor(int x, int y, View anchorView) {
        // If y is in the lower half of the screen the bubble goes above the anchor. If x is in the
        // right half, the right-edge clamp below is used instead of the left-edge one.
        boolean isTopToAnchor = y >= ScreenUtils10.getScreenHeight(activity) / 2;
        boolean isHorizontalEnd = x >= ScreenUtils10.getScreenWidth(activity) / 2;
        int logConfigValue = LogConfig.blackDenseRegionValue;
        Logger2.info("MusNewNotificationCountView", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("anchorView x = ").append(anchorView.getX()).append(",y = ").append(anchorView.getY()).append(", anchorView = ").append(anchorView)));
        Logger2.info("MusNewNotificationCountView", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("showAtLocation x = ").append(x).append(",y = ").append(y).append(", isTopToAnchor = ").append(isTopToAnchor).append(", isHorizontalEnd = ").append(isHorizontalEnd)));
        // Measuring first gives contentLayout a measured height, which becomes the arrow's top
        // padding.
        contentLayout.measure(0, 0);
        ViewPaddingUtils.setPadding(arrowView,
            null, (int) (contentLayout.getMeasuredHeight() - 0.2F),
                null, null, false, 29);
        SheetTracker.track(this, "100001");

        int anchorHeight = anchorView.getHeight();
        // The first placement is only provisional, shifted one anchor height up or down. The real
        // position is set by update after contentView has been measured.
        showAtLocation(anchorView, 8388659, x, isTopToAnchor ? y - anchorHeight : y + anchorHeight);

        PopupMonitorServiceImpl.monitorPopupWindow(this);
        LazyValueHolder3.warmUp();
        contentView.measure(0, 0);
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        int screenWidth = ScreenUtils10.getScreenWidth(activity);
        int mArrowWidth = arrowView.getMeasuredWidth();
        int mAnchorMeasuredWidth = anchorView.getMeasuredWidth();
        int mAnchorMeasuredHeight = anchorView.getMeasuredHeight();
        int[] loc = new int[2];
        anchorView.getLocationInWindow(loc);
        float contentWidthF = contentWidth;
        // pivotX is where the anchor centre falls inside the bubble, measured from the bubble's
        // left edge. By default it is the bubble's middle, so the bubble is centred on the anchor.
        float pivotX = contentWidthF / 2.0F;
        float halfAnchorWidth = mAnchorMeasuredWidth / 2.0F;
        float anchorCenterX = loc[0] + halfAnchorWidth;
        float dp6 = ScreenUtils10.dpToPx(6F, activity);
        // The extra 10px gap is dropped when the adRequestStyle value has its 4 bit set.
        int yOffset = (((Number) TopicName9.adRequestStyle.getValue()).intValue() & 4) == 4 ? 0 : 10;
        if (isHorizontalEnd) {
            float rightEdge = screenWidth - dp6;
            // This clamp keeps the bubble's right edge 6dp inside the screen. Example: screen
            // 1080, 6dp = 18, bubble 400 wide, anchor centre 950. Then 200 + 950 ≥ 1062, so pivotX
            // = 400 − 112 = 288, and x = 950 − 288 = 662, which puts the right edge at 1062.
            if (contentWidth / 2 + anchorCenterX >= rightEdge) {
                pivotX = contentWidthF - (rightEdge - anchorCenterX);
            }
        } else if (anchorCenterX - contentWidth / 2 <= dp6) {
            pivotX = anchorCenterX - dp6;
        }
        // A bubble wider than the screen cannot be clamped, so the pivot falls back to the
        // anchor's window x centre and fitsScreen is set to false.
        if (contentWidth > screenWidth) {
            pivotX = loc[0] + halfAnchorWidth;
            fitsScreen = false;
        }
        float pivotY = 0F;
        // The bubble scales from its bottom edge when it sits above the anchor and from its top
        // edge when it sits below.
        if (isTopToAnchor) {
            pivotY = contentHeight;
        }
        ViewGroup.LayoutParams layoutParams = arrowView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            // The arrow is centred on pivotX. In RTL layouts the margin is measured from the right
            // edge as contentWidth − pivotX − arrowWidth/2.
            if (RtlUtils.isRtl()) {
                params.rightMargin = (int) (contentWidthF - pivotX - mArrowWidth / 2);
            } else {
                params.leftMargin = (int) (pivotX - (((float) mArrowWidth) / 2F));
            }
        }

        // Below the anchor the arrow is flipped to point up and placed at the top. The content is
        // then pushed down by the arrow's height so the two do not overlap.
        if(!isTopToAnchor){
            ViewUtils2.rotate(arrowView, 180.0F);
            ViewGroup.LayoutParams viewGroup = arrowView.getLayoutParams();
            if(viewGroup instanceof ViewGroup.MarginLayoutParams){
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewGroup;
                if (params != null){
                    params.topMargin = 0;
                }
            }
            ViewGroup.LayoutParams contentParams = contentLayout.getLayoutParams();
            if (contentParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) contentParams;
                if (marginParams != null) {
                    marginParams.topMargin = (int) (arrowView.getMeasuredHeight() - 0.2F);
                }
            }
        }

        int dpToPx = (int) ScreenUtils10.dpToPx(0F, activity);
        // Final window-relative placement, with x chosen so the anchor centre lands on pivotX.
        // Above the anchor, the bubble's bottom sits yOffset above the anchor's top. Below the
        // anchor, the bubble starts at the anchor's bottom minus 15dp. The height includes
        // yOffset.
        update(
                (int) (anchorCenterX - pivotX),
                isTopToAnchor ? loc[1] - contentHeight - dpToPx - yOffset
                        : loc[1] + mAnchorMeasuredHeight + dpToPx - ((int) ScreenUtils10.dpToPx(15F, activity)),
                contentWidth,
                contentHeight + yOffset
        );

        Logger2.info("MusNewNotificationCountView", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("pivotX = ").append(pivotX).append(", pivotY = ").append(pivotY)));
        contentView.setPivotX(pivotX);
        contentView.setPivotY(pivotY);
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // Null listeners are ignored. Each non-null call appends, so duplicates are kept and each
        // one fires on dismiss.
        if (listener != null) {
            this.dismissListeners.add(listener);
        }

    }

    public final LazyValue deferredValue;
    public final LazyValue interceptRunnableRef;

}
