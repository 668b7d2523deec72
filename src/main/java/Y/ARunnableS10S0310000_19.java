/*
 * Runs one of two presenter inserts chosen by taskType: 0 inserts a PublicMessage model, 1 inserts
 * a ChatMessage, and any other value does nothing. Each insert returns an id. When an IdCallback
 * is present, that id reaches it through a second runnable posted on the presenter's uiExecutor.
 * Each insert runs between TraceSection begin and end calls that share one label.
 */
package Y;

import common.ChatMessage;
import app.ui.IdCallback;
import common.PublicMessage;
import app.ui.PublicScreenPresenter;
import common.TraceSection;

public class ARunnableS10S0310000_19 implements Runnable {
    public boolean sendFlag;
    public final int taskType;
    /**
     * These fields are untyped and the task methods cast them, so their runtime types must match
     * the chosen taskType or a ClassCastException follows.
     */
    public Object callback;
    public Object presenter;
    public Object payload;

    public ARunnableS10S0310000_19(Object presenter, Object payload, boolean sendFlag, Object callback, int taskType) {
        this.taskType = taskType;
        this.presenter = presenter;
        this.payload = payload;
        this.sendFlag = sendFlag;
        this.callback = callback;
    }

    public static final void runInsertModel(ARunnableS10S0310000_19 task) {
        PublicScreenPresenter presenter = (PublicScreenPresenter) task.presenter;
        boolean sendFlag = task.sendFlag;
        PublicMessage payload = (PublicMessage) task.payload;
        IdCallback callback = (IdCallback) task.callback;
        TraceSection.begin("PublicScreenPresenter@c5a7.insertModel$1L");
        // The third argument is fixed at true on this path; insertMessageInternal takes no such
        // flag.
        long id = presenter.insertModelInternal(sendFlag, payload, true);
        // The insert runs even without a callback; only the id hand-off is skipped.
        if (callback != null) {
            // Posted with type code 3; the message path below uses 4.
            presenter.uiExecutor.post(new ARunnableS24S0100100_19(id, callback, 3));
        }
        TraceSection.end("PublicScreenPresenter@c5a7.insertModel$1L");
    }

    public static final void runInsertMessage(ARunnableS10S0310000_19 task) {
        PublicScreenPresenter presenter = (PublicScreenPresenter) task.presenter;
        ChatMessage payload = (ChatMessage) task.payload;
        boolean sendFlag = task.sendFlag;
        IdCallback callback = (IdCallback) task.callback;
        TraceSection.begin("PublicScreenPresenter@c5a7.insertMessage$5L");
        long id = presenter.insertMessageInternal(payload, sendFlag);
        if (callback != null) {
            presenter.uiExecutor.post(new ARunnableS24S0100100_19(id, callback, 4));
        }
        TraceSection.end("PublicScreenPresenter@c5a7.insertMessage$5L");
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runInsertModel(this);
                return;
            case 1:
                runInsertMessage(this);
                return;
            default:
        }
    }

    @Override
    public String toString() {
        // Prefixes the type code to Object.toString, for example
        // "1_Y.ARunnableS10S0310000_19@1b6d3586".
        return taskType + "_" + super.toString();
    }
}
