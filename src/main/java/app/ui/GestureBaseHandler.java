/*
 * Defines the abstract contract for track gesture handlers, which answer touch-down and touch-move
 * on a track slot, react to model changes, seeks and slot selection, create a drag state and
 * decide per slot whether dragging is allowed. The priority is fixed at 100.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public abstract class GestureBaseHandler extends BaseTrackOperator
{
	public abstract boolean handleTrackTouchDown(NLETrack track, NLETrackSlot slot, MotionEvent event);

	public abstract boolean handleTrackTouchMove(NLETrack track, NLETrackSlot slot, MotionEvent event);

	public abstract void onModelChanged(NLEModel model);

	public abstract void onSeek(long position);

	public abstract void onSlotSelected(NLETrackSlot slot);

	public abstract DragState createDragState();

	public abstract boolean isSlotDraggable(NLETrack track, NLETrackSlot slot);

	@Override
	public final int getPriority()
	{
		// Being final, this value cannot be overridden by any subclass.
		return 100;
	}
}
