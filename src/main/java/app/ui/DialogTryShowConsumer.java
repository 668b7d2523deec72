/*
 * Consumer run when the gift-subscription dialog controller attempts to show its dialog. It first
 * disposes any pending delayed task. It then either shows the dialog and reports timing for the
 * room, or, when a channel is visible or showAfterGift is set, runs the completion callback and
 * finishes without showing. Either way pendingShow ends up false.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogTryShowConsumer<T> implements ItemConsumer {
    public final SubGiftDialogController controller;

    public DialogTryShowConsumer(SubGiftDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object value) {
        TraceSection.begin("SubGiftReceiveDialogController@ef9c.tryShowDialog$1");
        DisposableTask disposable = controller.delayedTask;
        if (disposable != null) {
            disposable.dispose();
        }
        // Cleared so the controller no longer holds a task that has already been disposed.
        controller.delayedTask = null;

        if (!controller.isAnyChannelVisible() && !controller.showAfterGift) {
            SubscribeSuccessData data = controller.subscribeData;
            if (data != null) {
                Context ctx = controller.context;
                if (ctx != null) {
                    controller.showDialog(ctx, data.fromUsername, controller.room, controller.listener);
                }
                // pendingShow is cleared even when the context is null and nothing was shown.
                controller.pendingShow = false;
                
                // The report gets the current wall-clock time and the room id string; without a
                // room, an id or a reporter nothing is reported.
                long time = System.currentTimeMillis();
                Room room = controller.room;
                if (room != null) {
                    String roomStr = room.getIdStr();
                    if (roomStr != null) {
                        LogReporter reporter = StatusServiceLocator.getLogReporter(controller.context);
                        if (reporter != null) {
                            reporter.report(time, roomStr);
                        }
                    }
                }
            }
        } else {
            Function0<Unit> cb = controller.completeCallback;
            if (cb != null) {
                cb.invoke();
            }
            controller.pendingShow = false;
            controller.finishShow();
        }
        TraceSection.end("SubGiftReceiveDialogController@ef9c.tryShowDialog$1");
    }
}
