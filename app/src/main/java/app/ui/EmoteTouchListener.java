/*
 * Touch callback for an emote cell, given the view, the motion event, the cell's position and its
 * EmoteModel.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

public interface EmoteTouchListener {
    boolean onTouch(View view, MotionEvent event, int position, EmoteModel emote);
}
