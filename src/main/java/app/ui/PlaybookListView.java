/*
 * Shows the playbook as a vertical list. It starts with an optional playbook title, then the
 * active stage and the one after it (or the last two stages when none is active), each as a step
 * header followed by task rows, and ends with a view-more row. updateItems builds the rows from a
 * PlaybookDetail and hands them to the adapter in one submit. onAttachedToWindow adds the
 * observers and builds the list from the current value, and onDetachedFromWindow removes them.
 * Once render has run, each rebuild also sends show events for the tasks of the active and next
 * stage, at most once per task id.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.livesdk.dataChannel.LiveCenterVisibility;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class PlaybookListView extends MoreClickFrameLayout {
    public final DataChannel dataChannel;
    public final PlaybookAnchorViewModel viewModel;
    public final PlaybookRefreshCallback3 refreshCallback = new PlaybookRefreshCallback3(this);
    /**
     * Ids of tasks that have already sent a show event; reportTask checks this first.
     */
    public final Set<Long> shownIds = new LinkedHashSet<Long>();
    public final ItemAdapter2 adapter;
    public final PlaybookObserver stateObserver = new PlaybookObserver<>(this);
    public final PlaybookStateResetAction resetAction;
    /**
     * False until render is called; updateItems reports tasks only after that.
     */
    public boolean rendered;

    public PlaybookListView(Context context, PlaybookAnchorViewModel playbookAnchorViewModel, DataChannel dataChannel) {
        super(context, null, 0);
        this.dataChannel = dataChannel;
        this.viewModel = playbookAnchorViewModel;
        this.resetAction = new PlaybookStateResetAction(this);
        Context baseContext = ViewUtils2.resolveContext(context);
        Context themedContext = LiveThemeUtils.wrapContext(baseContext);
        ViewUtils2.inflate(themedContext, R.layout.e25, this, true);
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.sb3);
        // Each row type is tied to its own factory. The step and task factories receive the data
        // channel and view model, and the view-more factory receives a ViewMoreClickAction on this
        // view.
        final ItemAdapter2 itemAdapter2 = new ItemAdapter2();
        itemAdapter2.register(StepTitleData.class, new PlaybookAnchorItemFactory(dataChannel, playbookAnchorViewModel));
        itemAdapter2.register(PlaybookDetailTaskModel.class, new PlaybookAnchorSecondaryFactory(dataChannel, playbookAnchorViewModel));
        itemAdapter2.register(TitleData.class, new TitleBinder2());
        itemAdapter2.register(ViewMoreData.class, new PlaybookViewMoreItemFactory(dataChannel, new ViewMoreClickAction(this)));
        this.adapter = itemAdapter2;
        recyclerView.setAdapter(this.adapter);
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
    }

    /**
     * Sets the flag before reporting so that later rebuilds report too.
     */
    @Override
    public final void render() {
        this.rendered = true;
        this.reportVisibleTasks();
    }

    /**
     * Reports every task, with or without a custom view, of the stage at the active index and of
     * the next one, skipping any index out of range. With n = -1 the first check fails and next is
     * 0, so the first stage's tasks are reported. With n at the last stage, only that stage is
     * reported.
     */
    public final void reportVisibleTasks() {
        int n = this.viewModel.getActiveStageIndex();
        PlaybookDetail playbookDetail = this.viewModel.displayedPlaybookData.getValue();
        if (playbookDetail == null) {
            return;
        }
        PlaybookStepList playbookStepList = playbookDetail.stepList;
        if (playbookStepList == null) {
            return;
        }
        List<PlaybookStep> list = playbookStepList.steps;
        if (list == null) {
            return;
        }
        if (n >= 0 && n < list.size()) {
            for (PlaybookTask playbookTask : ListProtector.get(list, n).taskList) {
                this.reportTask(playbookTask);
            }
        }
        int next = n + 1;
        if (next >= 0 && next < list.size()) {
            for (PlaybookTask playbookTask : ListProtector.get(list, next).taskList) {
                this.reportTask(playbookTask);
            }
        }
    }

    /**
     * Observers are added only when the view tree has a lifecycle owner. The refresh callback is
     * added either way, and the list is built from the current value without waiting for a
     * callback.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null) {
            this.viewModel.displayedPlaybookData.observe(lifecycleOwner, this.stateObserver);
            DataChannel dataChannel = this.dataChannel;
            if (dataChannel != null) {
                dataChannel.XF2(lifecycleOwner, LiveCenterVisibility.class, this.resetAction);
            }
        }
        this.viewModel.playbookState.refreshListeners.add(this.refreshCallback);
        PlaybookDetail playbookDetail = this.viewModel.displayedPlaybookData.getValue();
        this.updateItems(playbookDetail);
    }

    /**
     * Removes exactly the instances that were added on attach.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null) {
            this.viewModel.displayedPlaybookData.removeObserver(this.stateObserver);
            DataChannel dataChannel = this.dataChannel;
            if (dataChannel != null) {
                dataChannel.cG2(lifecycleOwner, LiveCenterVisibility.class, this.resetAction);
            }
        }
        this.viewModel.playbookState.refreshListeners.remove(this.refreshCallback);
    }

    /**
     * Rebuilds all rows from the detail and submits them as one list. A null detail changes
     * nothing, and each early return below also skips the submit, so the previous rows stay.
     */
    public final void updateItems(PlaybookDetail playbookDetail) {
        if (playbookDetail == null) {
            return;
        }
        ArrayList<Object> items = new ItemArrayList();
        PlaybookContent content = playbookDetail.playbook.content;
        if (content != null) {
            String title = content.title;
            if (title != null) {
                items.add(new TitleData(title));
            }
        }
        int n = this.viewModel.getActiveStageIndex();
        LinkedHashMap<String, Integer> colorMap = new LinkedHashMap<>();
        ArrayList<PlaybookDetailTaskModel> taskModels = new ArrayList<>();
        ArrayList<Integer> stageIndexes = new ArrayList<>();
        // Shows the active stage and the next one, or the last two stages when no stage is active.
        boolean noActiveStage = n == -1;
        PlaybookStepList playbookStepList = playbookDetail.stepList;
        if (playbookStepList != null) {
            List<PlaybookStep> steps = playbookStepList.steps;
            if (steps != null) {
                // With 5 steps and no active stage the indexes are 3 and 4; with n = 2 they are 2
                // and 3; with n = 4 only 4 is used.
                if (noActiveStage) {
                    // With fewer than two steps the first index is negative (-1 for a single
                    // step), and the check below returns.
                    stageIndexes.add(Integer.valueOf(steps.size() - 2));
                    stageIndexes.add(Integer.valueOf(steps.size() - 1));
                } else {
                    int index = 0;
                    for (PlaybookStep step : steps) {
                        int nextIndex = index + 1;
                        // This test can only pass if the counter wraps past Integer.MAX_VALUE.
                        if (index < 0) {
                            ListUtils9.throwIndexOverflow();
                            throw null;
                        }
                        // Indexes are collected in list order, so the active stage always comes
                        // before the next one.
                        if (index == n || index == n + 1) {
                            stageIndexes.add(Integer.valueOf(index));
                        }
                        index = nextIndex;
                    }
                }
            }
        }
        if (!stageIndexes.isEmpty()) {
            // The first collected index drives this block; a negative value means there is nothing
            // to show.
            int stageIndex = ((Number) ListProtector.get(stageIndexes, 0)).intValue();
            if (stageIndex < 0) {
                return;
            }
            PlaybookStepList stepList1 = playbookDetail.stepList;
            List<PlaybookStep> steps1;
            int size;
            if (stepList1 != null && (steps1 = stepList1.steps) != null) {
                size = steps1.size();
            } else {
                size = 0;
            }
            if (stageIndex > size) {
                return;
            }
            PlaybookStepList stepList2 = playbookDetail.stepList;
            if (stepList2 != null) {
                List<PlaybookStep> steps2 = stepList2.steps;
                if (steps2 != null) {
                    PlaybookStep step = ListProtector.get(steps2, stageIndex);
                    if (step != null) {
                        // Step numbers are one-based: index 3 is shown as step 4.
                        int stepNumber = stageIndex + 1;
                        items.add(new StepTitleData(step, stepNumber));
                        int taskIndex = 0;
                        for (PlaybookTask task : step.taskList) {
                            int nextTaskIndex = taskIndex + 1;
                            if (taskIndex < 0) {
                                ListUtils9.throwIndexOverflow();
                                throw null;
                            }
                            // Each model is built from the task, the step's task count, the task's
                            // index and the step number, then copied.
                            PlaybookDetailTaskModel taskModel = new PlaybookDetailTaskModel(task, step.taskList.size(), taskIndex, stepNumber, null, false, 496).copyTask();
                            Function2<PlaybookTask, Context, View> customView = task.uiConfig.customView;
                            // A task whose factory returns a view gets no row here, but its model
                            // still goes into taskModels for coloring.
                            if (customView == null || customView.invoke(task, this.getContext()) == null) {
                                items.add(taskModel);
                            }
                            taskModels.add(taskModel);
                            // Colors from every task of both stages are gathered into colorMap
                            // before any color is applied.
                            PlaybookStepColorBinder.collectStepColor(taskModel, colorMap);
                            taskIndex = nextTaskIndex;
                        }
                    }
                }
            }
            // Repeats the same steps for the second collected index. A bad second index returns
            // before the submit, so no rows from this call reach the adapter.
            if (stageIndexes.size() > 1) {
                int stageIndex2 = ((Number) ListProtector.get(stageIndexes, 1)).intValue();
                if (stageIndex2 < 0) {
                    return;
                }
                PlaybookStepList stepList3 = playbookDetail.stepList;
                List<PlaybookStep> steps3;
                int size1;
                if (stepList3 != null && (steps3 = stepList3.steps) != null) {
                    size1 = steps3.size();
                } else {
                    size1 = 0;
                }
                if (stageIndex2 > size1) {
                    return;
                }
                PlaybookStepList stepList4 = playbookDetail.stepList;
                if (stepList4 != null) {
                    List<PlaybookStep> steps4 = stepList4.steps;
                    if (steps4 != null) {
                        PlaybookStep step = ListProtector.get(steps4, stageIndex2);
                        if (step != null) {
                            int stepNumber = stageIndex2 + 1;
                            items.add(new StepTitleData(step, stepNumber));
                            int taskIndex = 0;
                            for (PlaybookTask task : step.taskList) {
                                int nextTaskIndex = taskIndex + 1;
                                if (taskIndex < 0) {
                                    ListUtils9.throwIndexOverflow();
                                    throw null;
                                }
                                PlaybookDetailTaskModel taskModel = new PlaybookDetailTaskModel(task, step.taskList.size(), taskIndex, stepNumber, null, false, 496).copyTask();
                                Function2<PlaybookTask, Context, View> customView = task.uiConfig.customView;
                                if (customView == null || customView.invoke(task, this.getContext()) == null) {
                                    items.add(taskModel);
                                }
                                taskModels.add(taskModel);
                                PlaybookStepColorBinder.collectStepColor(taskModel, colorMap);
                                taskIndex = nextTaskIndex;
                            }
                        }
                    }
                }
            }
        }
        // This second pass runs only once colorMap is complete, so each model sees the colors of
        // both stages.
        for (PlaybookDetailTaskModel taskModel : taskModels) {
            PlaybookStepColorBinder.applyStepColor(taskModel, colorMap);
        }
        // The view-more row is always last.
        items.add(new ViewMoreData());
        this.adapter.submitItems(items);
        if (this.rendered) {
            this.reportVisibleTasks();
        }
    }

    /**
     * Sends at most one show event per task id. The position is one-based and becomes 0 when there
     * is no view model; the playbook id falls back to 0 and the active flag to false when data is
     * missing.
     */
    public final void reportTask(PlaybookTask task) {
        if (this.shownIds.contains(task.id)) {
            return;
        }
        this.shownIds.add(task.id);
        DataChannel dataChannel = this.dataChannel;
        String string2 = task.name;
        BasePlaybookViewModel model = this.viewModel;
        int n = (model != null ? model.indexOfTask(task) : -1) + 1;
        BasePlaybookViewModel model1 = this.viewModel;
        LiveData data;
        PlaybookDetail detail;
        Playbook playbook;
        long l;
        // Reads playbookData, not displayedPlaybookData, for the id and the playbook.
        if (model1 != null && (data = model1.playbookData) != null && (detail = (PlaybookDetail) data.getValue()) != null
                && (playbook = detail.playbook) != null) {
            l = playbook.playbookId;
        } else {
            l = 0L;
        }
        BasePlaybookViewModel model2 = this.viewModel;
        boolean bl = model2 != null ? model2.isCurrentPlaybookActive() : false;
        BasePlaybookViewModel model3 = this.viewModel;
        LiveData data1;
        PlaybookDetail detail1;
        Playbook playbook1;
        if (model3 != null && (data1 = model3.playbookData) != null && (detail1 = (PlaybookDetail) data1.getValue()) != null) {
            playbook1 = detail1.playbook;
        } else {
            playbook1 = null;
        }
        PlayRule playRule = task.playRule;
        PlaybookTracker.INSTANCE.reportEvent(dataChannel, "show", string2, n, l, bl, "", playbook1, playRule, false);
    }
}
