/*
 * Runs a block right away, unless the RecyclerView is in the middle of computing a layout. In that
 * case the block is posted to the view's message queue through HandlerHook.viewPost.
 */
package app.ui;

import Y.ARunnableS54S0300000_14;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecyclerViewUtils {
    public static final void runWhenNotComputingLayout(RecyclerView runWhenNotComputingLayout, Function0<Unit> block) {
        // Changing adapter data while a RecyclerView computes layout makes it throw
        // IllegalStateException, so the work is deferred until later.
        if (runWhenNotComputingLayout.isComputingLayout()) {
            HandlerHook.viewPost(runWhenNotComputingLayout, new ARunnableS54S0300000_14(runWhenNotComputingLayout, runWhenNotComputingLayout, block, 7));
            return;
        }
        block.invoke();
    }
}
