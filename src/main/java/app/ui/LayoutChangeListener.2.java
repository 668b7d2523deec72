/*
 * Responds to view layout changes through one of ten static handlers selected by kind, each
 * casting target to the owner it serves. Three handlers copy the observed view's new size into a
 * fragment container's layout params, requesting a layout only when the size differs. Others
 * publish the new top through a data channel, set an animation pivot, mark a banner as loaded,
 * record a sticker content top, or shift a movable view by how far it overruns a header. Four
 * handlers unregister this listener from a view held by their target.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.broadcast.api.PreviewPackageContainerTopValueChannel;
import com.bytedance.android.live.publicscreen.impl.widget.GreetingAnimWidget;
import com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastFragment;
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastInteractionFragment;
import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

// Shared layout change listener; kind selects which handler runs.
public class LayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Set once per instance and matched in onLayoutChange; the target must be of the type the
     * chosen handler casts to.
     */
    public final int kind;
    public Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Keeps the bottom container the same size as the observed view. For bounds left 0, right 720,
     * top 100 and bottom 1380, it sets 720 by 1280 and requests a layout. If the params already
     * hold those numbers, it returns with no extra layout pass.
     */
    public static final void onLayoutChangeTryModeSize(LayoutChangeListener listener, View view,
                                                       int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        ViewGroup.LayoutParams layoutParams = ((TryModeBroadcastFragment) listener.target).getBottomContainer().getLayoutParams();
        if (layoutParams == null) {
            return;
        } else {
            int width = right - left;
            int height = bottom - top;
            if (layoutParams.width == width && layoutParams.height == height) {
                return;
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
                ((TryModeBroadcastFragment) listener.target).getBottomContainer().requestLayout();
            }
        }
    }


    /**
     * Publishes the new top to PreviewPackageContainerTopValueChannel only when it moved. Nothing
     * is sent when the container has no data channel.
     */
    public static final void onLayoutChangeTopValue(LayoutChangeListener listener, View view, int left, int top, int right, int bottom,
                                                    int oldLeft, int oldTop, int oldRight, int oldBottom) {

        if (top != oldTop) {
            DataChannel channel;
            if ((channel = ((VideoModeContainer) listener.target).dataChannel) != null) {
                channel.setValue(PreviewPackageContainerTopValueChannel.class, top);
            }
        }

    }


    public static final void onLayoutChangeGreetingPivot(LayoutChangeListener listener, View view, int left, int top, int right, int bottom,
                                                         int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (view == null) {
            return;
        }

        // Stays null unless the layered context has an npc property whose view has a top greater
        // than 0.
        ConstraintProperty npcProperty = null;
        LayeredElementContext layeredElementContext;
        if ((layeredElementContext = ((GreetingAnimWidget) listener.target).getLayeredElementContext()) != null) {
            ConstraintProperty property = layeredElementContext.getConstraintPropertyById(R.id.npc);
            if (property != null) {
                View propertyView = property.getView();
                if (propertyView != null && propertyView.getTop() > 0) {
                    npcProperty = property;
                }
            }
        }

        // Pivot at the npc element's top when it is laid out, else at the vertical centre.
        if (npcProperty != null) {
            // Pivot Y is measured in this view's own coordinates, hence the subtraction; with an
            // npc top of 900 and this view's top of 600, the pivot sits 300 px down.
            view.setPivotY(npcProperty.getView().getTop() - top);
        } else {
            view.setPivotY(view.getHeight() / 2.0F);
        }

        view.setPivotX(view.getWidth() / 2.0F);
        // After one run the listener is removed from the widget's view, so later layouts leave the
        // pivot alone. If the widget has no view, the listener stays registered.
        View widgetView = ((GreetingAnimWidget) listener.target).getView();
        if (widgetView != null) {
            widgetView.removeOnLayoutChangeListener(listener);
        }

    }

    public static final void onLayoutChangeMiddleTouch(LayoutChangeListener listener, View view, int left, int top, int right, int bottom,
                                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Acts only when the right edge moved left and that edge plus widgetWidth stays under the
        // screen width. For example, right 600 after 700 with a width of 300 on a 1080 screen
        // gives 900 < 1080, so the banner timing is marked loaded.
        if (oldRight > right && (int) (right + ((MiddleTouchWidget) listener.target).widgetWidth) < ResourceUtils.getScreenWidth()) {
            BannerLoadTiming bannerTiming;
            if ((bannerTiming = ((MiddleTouchWidget) listener.target).bannerTiming) != null) {
                bannerTiming.loaded = true;
            }

        }
    }


    /**
     * Same sizing rule as kind 0, applied to the live fragment's preview container.
     */
    public static final void onLayoutChangeLiveSize(final LayoutChangeListener listener, View view, int left, int top, int right, int bottom,
                                                    int oldLeft, int oldTop, int oldRight, int oldBottom) {

        ViewGroup.LayoutParams layoutParams = ((LiveBroadcastFragment) listener.target).getPreviewContainer().getLayoutParams();
        if (layoutParams == null) {
            return;
        } else {
            int width = right - left;
            int height = bottom - top;
            if (layoutParams.width == width && layoutParams.height == height) {
                return;
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
                ((LiveBroadcastFragment) listener.target).getPreviewContainer().requestLayout();
            }
        }
    }

    public static final void onLayoutChangeBottomContainer(final LayoutChangeListener listener, View view, int left, int top,
                                                           int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Clears the entry's pending anchor and unregisters the entry from the tooltip registry,
        // then removes this listener from the entry host's view. Kind 6 does the same when the
        // target is the entry itself.
        ChatMessageBase messageBase = (ChatMessageBase) listener.target;
        messageBase.entry.pendingAnchor = null;
        TooltipRegistry.unregister(messageBase.entry);
        ((ChatMessageBase) listener.target).entry.host.hostView.removeOnLayoutChangeListener(listener);
    }


    public static final void onLayoutChangeToolbarPopup(final LayoutChangeListener listener, View view, int left, int top, int right, int bottom,
                                                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((TooltipQueueEntry) listener.target).pendingAnchor = null;
        TooltipRegistry.unregister(((TooltipQueueEntry) listener.target));
        ((TooltipQueueEntry) listener.target).host.hostView.removeOnLayoutChangeListener(listener);
    }

    public static final void onLayoutChangeStickerContainer(final LayoutChangeListener listener, View view, int left, int top, int right,
                                                            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        View contentView;
        int contentTop;
        // The listener is detached from the content view before its top is read, so later layouts
        // of that view no longer call it. location[1] gets the content top, while location[0]
        // keeps its earlier value.
        if ((contentView = ((StickerContainerLayout) listener.target).contentView) != null) {
            contentView.removeOnLayoutChangeListener(listener);
        }

        if ((contentView = ((StickerContainerLayout) listener.target).contentView) != null) {
            contentTop = contentView.getTop();
            ((StickerContainerLayout) listener.target).location[1] = contentTop;
        }

        StickerContainerLayout container;
        StickerHost host;
        // The host receives the location array even when there is no content view, in which case
        // the array keeps its earlier values.
        if ((host = (container = (StickerContainerLayout) listener.target).host) != null) {
            host.setValidBounds(container.location);
        }

    }

    /**
     * Same sizing rule as kind 0, applied to the voice chat content layout.
     */
    public static final void onLayoutChangeVoiceChatSize(LayoutChangeListener listener, View view, int left, int top, int right, int bottom,
                                                         int oldLeft, int oldTop, int oldRight, int oldBottom) {

        ViewGroup.LayoutParams layoutParams = ((VoiceChatBroadcastInteractionFragment) listener.target).getContentLayout().getLayoutParams();
        if (layoutParams == null) {
            return;
        } else {
            int width = right - left;
            int height = bottom - top;
            if (layoutParams.width == width && layoutParams.height == height) {
                return;
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
                ((VoiceChatBroadcastInteractionFragment) listener.target).getContentLayout().requestLayout();
            }
        }

    }


    public static final void onLayoutChangeToolbarTranslate(final LayoutChangeListener listener, View view, int left, int top,
                                                            int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        DragHost host = (DragHost) listener.target;
        DragController dragController;
        // Skipped when there is no drag controller or when it reports dragging.
        if ((dragController = host.dragController) != null && !dragController.dragging) {
            int translationY = (int) view.getTranslationY();
            View footerView = host.footerView;
            int footerHeight;
            if (footerView != null) {
                footerHeight = footerView.getHeight();
            } else {
                footerHeight = 0;
            }

            // Adds the observed view's current translation and the footer height to the new
            // bottom; a missing footer or header counts as 0.
            int visibleBottom = bottom + translationY + footerHeight;
            View headerView = host.headerView;
            int headerHeight = 0;
            if (headerView != null) {
                headerHeight = headerView.getHeight();
            }

            // Shift the movable view up by the overflow past the header.
            int overflow = visibleBottom - headerHeight;
            // For bottom 1200, translation -50, footer 100 and header 1000, visibleBottom is 1250
            // and the overflow is 250, so the movable view's translation is set to -300.
            if (overflow > 0) {
                View movableView = host.movableView;
                if (movableView != null) {
                    ViewUtils.setTranslationY(movableView, (float) translationY - overflow);
                }
            }
        }

    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kinds with no matching case do nothing.
        switch (kind) {
            case 0:
                onLayoutChangeTryModeSize(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                onLayoutChangeTopValue(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 2:
                onLayoutChangeGreetingPivot(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 3:
                onLayoutChangeMiddleTouch(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 4:
                onLayoutChangeLiveSize(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 5:
                onLayoutChangeBottomContainer(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 6:
                onLayoutChangeToolbarPopup(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 7:
                onLayoutChangeStickerContainer(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 8:
                onLayoutChangeVoiceChatSize(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 9:
                onLayoutChangeToolbarTranslate(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
