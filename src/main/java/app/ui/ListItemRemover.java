/*
 * Drops one TaskInfo4 from the owning RequestHelper's tasks once its fetch ends, through either
 * onResult or onSuccess.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import requests.RequestHelper;

public final class ListItemRemover implements TemplateListener2 {
    public final RequestHelper owner;
    public final TaskInfo4 item;
    public ListItemRemover(RequestHelper loadInitialJob, TaskInfo4 taskInfo) {
        super();
        this.owner = loadInitialJob;
        this.item = taskInfo;
    }
    @Override
    public final void onResult(Object obj) {
        // ArrayList.remove(Object) drops only the first equal element and does nothing if it is
        // absent; any other list type fails the cast.
        List<TaskInfo4> tasks = this.owner.tasks;
        ((ArrayList) tasks).remove(this.item);
    }

    @Override
    public final void onSuccess(TemplateTabFetchTemplateResultExtra templateTabFetchTemplateResultExtra, List list) {
        List<TaskInfo4> tasks = this.owner.tasks;
        ((ArrayList) tasks).remove(this.item);
    }
}
