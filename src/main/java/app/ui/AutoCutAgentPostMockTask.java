/*
 * A parent task whose onStart and onFinish do nothing. When runTask gets a PublicTaskInput with a
 * childTaskOutPut, it overwrites autoCutServerTaskOutput with a fixed result: status FINISHED,
 * code 0, empty messages and a fixed draft string. It then hands the input on through
 * AbstractParentTask.continueWith. registerChildren adds an NLE restore child first and then an
 * update-draft child.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

/**
 * [!] Mock 父任务: 写入模拟的 AutoCutServerTaskOutput 后继续执行, 子任务为 NLE 恢复和草稿更新
 */
final public class AutoCutAgentPostMockTask extends AbstractParentTask<PublicTaskInput, Object> {

    /**
     * Resolved once per instance from the enum and returned unchanged by getTaskType.
     */
    public final String typeName = TaskType5.AUTO_CUT_AGENT_POST_MOCK.getTypeName();

    public AutoCutAgentPostMockTask() {
    }

    @Override
    public String getTaskType() {
        return typeName;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void registerChildren() {
        addChild(new NleRestoreChildTask(new NleRestoreTask(), TaskStep.NLE_RESTORE));
        addChild(new UpdateDraftChildTask(new UpdateDraftTask(), TaskStep.UPDATE_DRAFT));
    }

    @Override
    public Object runTask(TaskInput input, SuspendCallback<? super VideoTaskOutput> $completion) {
        // An input of any other type, or one without child outputs, passes to continueWith
        // unchanged.
        if (input instanceof PublicTaskInput) {
            PublicTaskInput publicTaskInput = (PublicTaskInput) input;
            if (publicTaskInput != null) {
                ChildTaskOutput childTaskOutPut = publicTaskInput.childTaskOutPut;
                if (childTaskOutPut != null) {
                    // [!] mock child task result
                    childTaskOutPut.autoCutServerTaskOutput = new AutoCutServerTaskOutput(
                            "FINISHED", 0, "", "", "", "__AUTOCUT_POST_MOCK_NLE_DRAFT__", null);
                }
            }
        }
        return AbstractParentTask.continueWith(this, input, $completion);
    }
}
