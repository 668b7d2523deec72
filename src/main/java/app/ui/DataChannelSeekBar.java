/*
 * A seek bar that only accepts presses that start on the thumb. A press anywhere else posts a
 * BGMRefreshVolumeBarEvent through the data channel, if one is set, and refuses the gesture. The
 * bar then does not jump to that spot.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.android.livesdk.dataChannel.BGMRefreshVolumeBarEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelSeekBar extends BaseSeekBar {
    public DataChannel dataChannel;

    public DataChannelSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-applies the size that the superclass measured.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            // A null event goes straight to the superclass.
            return super.onTouchEvent(event);
        }
        // Action 0 is ACTION_DOWN. Only the first touch is checked, and the later events of an
        // accepted gesture go to the superclass unchanged.
        if (event.getAction() == 0) {
            Drawable thumb = getThumb();
            Rect thumbBounds = thumb.getBounds();
            float eventX = event.getX();
            float eventY = event.getY();
            // The thumb bounds are measured relative to the track, so the thumb offset is removed
            // and the left padding added to get view x. For example, with left 40, offset 10,
            // padding 16 and width 20, the accepted x runs from 46 to 66. The y test uses the raw
            // top and bottom.
            int thumbStart = thumbBounds.left - getThumbOffset();
            int paddingLeft = getPaddingLeft();
            int thumbLeft = (thumbStart + paddingLeft);
            int thumbRight = (thumbLeft + thumbBounds.width());
            boolean isInThumb = (eventX >= ((float) thumbLeft) && eventX <= ((float) thumbRight)) && eventY >= ((float) thumbBounds.top) && eventY <= ((float) thumbBounds.bottom);
            // A press outside the thumb refreshes the volume bar instead of seeking
            if (!isInThumb) {
                DataChannel channel = this.dataChannel;
                if (channel != null) {
                    channel.bG2(BGMRefreshVolumeBarEvent.class);
                }
                // Returning false on the down event means the view gets no more events from this
                // gesture.
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    public final DataChannel getDataChannel() {
        return this.dataChannel;
    }

    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }
}
