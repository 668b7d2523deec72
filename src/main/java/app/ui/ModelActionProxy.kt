/*
 * Forwards each CountdownStateCallback event to background work. Every method wraps the model in
 * an object with its own integer argument and passes it to ThreadDispatcher.runInBackground. For a
 * guest change, the event goes into that object too.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowViewModel
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26

class ModelActionProxy(
    val model: BaseLiveShowViewModel,
) : CountdownStateCallback {
    override fun onFinish() {
        ThreadDispatcher.runInBackground(AwS553S0100000_26(model, 218))
    }

    override fun onGuestChanged(event: ShowGuestCallback) {
        ThreadDispatcher.runInBackground(AwS420S0200000_26(model, event, 40))
    }

    override fun onTick() {
        ThreadDispatcher.runInBackground(AwS553S0100000_26(model, 217))
    }

    override fun onIdle() {
        ThreadDispatcher.runInBackground(AwS553S0100000_26(model, 216))
    }
}
