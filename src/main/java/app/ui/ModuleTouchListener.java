/*
 * On finger lift, schedules work for the ideas module after a short delay.
 */
package app.ui;

import Y.ARunnableS25S0101000_15;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule;

public final class ModuleTouchListener implements View.OnTouchListener {
    public final DescIdeasModule module;
    public final int position;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action value 1 is MotionEvent.ACTION_UP. The runnable gets the stored position and the
        // module, and is scheduled on the module's content view 100 ms later.
        if (motionEvent.getAction() == 1) {
            DescIdeasModule descIdeasModule = this.module;
            HandlerHook.viewPostDelay(descIdeasModule.contentView, new ARunnableS25S0101000_15(this.position, descIdeasModule, 4), 100L);
            // Returns false on every event, so the touch is not consumed and the view still
            // handles it normally.
            return false;
        }
        return false;
    }

    public ModuleTouchListener(int position, DescIdeasModule descIdeasModule) {
        this.module = descIdeasModule;
        this.position = position;
    }
}
