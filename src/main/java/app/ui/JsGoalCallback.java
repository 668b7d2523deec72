/*
 * Handles a JS event that ends a goal. It reads error_code from the event data with 0 as the
 * fallback and runs the weakly held callback only when the code is 0. In every case it then passes
 * the code to the goal entity.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LiveGoalEntity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsGoalCallback implements JsEventListener {
    public final LiveGoalEntity goalEntity;
    /**
     * Set from outside and held weakly; a null or cleared reference means no callback runs.
     */
    public WeakReference<Function0<Unit>> callback;

    public JsGoalCallback(LiveGoalEntity goalEntity) {
        this.goalEntity = goalEntity;
    }

    @Override
    public final void onEvent(DataEvent dataEvent) {
        // Stays null when the event has no data, so onGoalFinished then receives a null code.
        Integer errorCode = null;
        if (dataEvent.data != null) {
            errorCode = JsonUtils.optInt(dataEvent.data, "error_code", 0);
            // Data without error_code yields 0 and runs the callback; a code of 5 skips it but is
            // still reported below.
            if (errorCode != null && errorCode == 0) {
                if (this.callback != null) {
                    Function0<Unit> callback = this.callback.get();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
        }
        goalEntity.onGoalFinished(errorCode, "js event");
    }
}
