/*
 * Captures up to five objects, and kind decides how they are cast and used. Kind 0 has a
 * NoticeboardEntity open its editor with the captured context, data, listener and task, and it
 * returns Unit. Kind 1 takes a list of templates and emits each one. Every template is mapped
 * through an OfficialTemplateTask built from the captured values plus the whole list. The results
 * are collected on the immediate scheduler.
 */
package Y;

import app.ui.ListUtils17;
import app.ui.LiveDialogHelper;
import app.ui.NoticeboardEditorView;
import app.ui.NoticeboardData;
import app.ui.NoticeboardListener;
import app.ui.Observable4;
import app.ui.ObservableItems;
import app.ui.PlaybookTask;
import app.ui.Preconditions2;
import app.ui.ResultMapper4;
import app.ui.SchedulerType;
import app.ui.FlatMapObservable;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class NoticeboardPrefetchTask implements ResultMapper4 {
    public final int kind;
    /**
     * These fields are set only by the constructor and are cast differently per kind. For kind 0
     * owner is a NoticeboardEntity, and for kind 1 it is a LiveDialogHelper. A mismatched type
     * throws ClassCastException in apply.
     */
    public Object owner;
    public Object context;
    public Object first;
    public Object second;
    public Object third;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ((NoticeboardEntity) this.owner).openEditor((Context) this.context, (NoticeboardData) this.first, (NoticeboardListener) this.second, (PlaybookTask) this.third);
                return Unit.INSTANCE;
            case 1:
                List templates = (List) obj;
                ObservableItems observableList = Observable4.fromIterable(ListUtils17.asIterable(templates));
                // The full template list goes to every per-item mapper, along with the captured
                // helper, view and two callbacks, and the mapper runs as OfficialTemplateTask kind
                // 1.
                OfficialTemplateTask mapper = new OfficialTemplateTask(
                        (LiveDialogHelper) this.owner
                        , (Context) this.context
                        , templates
                        , (NoticeboardEditorView) this.first
                        , (Function0) this.second
                        , (Function2) this.third
                        , 1
                );
                // The prefetch trace is recorded before the flat-map chain is built.
                Preconditions2.trace(2, "prefetch");
                return new FlatMapObservable<>(observableList, mapper, SchedulerType.IMMEDIATE)
                        .collect();
        }
        return null;
    }

    public NoticeboardPrefetchTask(Object f1, Object f2, Object f3, Object f4, Object f5, int kind) {
        this.kind = kind;
        this.owner = f1;
        this.context = f2;
        this.first = f3;
        this.second = f4;
        this.third = f5;
    }
}
