/*
 * Runs one of five small UI actions on a target object, picked by the task type given at
 * construction and controlled by a single boolean flag. run() dispatches on the type to a static
 * body, and each body casts the shared target field to the type that body expects. Each body sits
 * between TraceLogger.begin and TraceLogger.end calls with a fixed label. Throwables are passed to
 * ExceptionFilter.isRecoverable: recoverable ones are dropped, and the rest are rethrown. The two
 * template-list bodies delegate to instance helpers that choose between starting new playback and
 * restarting playback of the visible template.
 */
package Y;

import X.ExceptionFilter;
import X.FilterSwipeIndicatorPresenter;
import X.LogTags6;
import X.RecordTabScene;
import X.SettingsHolderT;
import X.StringBuilderUtils;
import X.TemplateItemViewHolder2;
import X.TemplateListView2;
import X.TemplatePlayer;
import X.TemplateViewHolder;
import X.TraceLogger;
import X.ToolsLog;
import X.ViewUtils5;

import com.ss.android.ugc.aweme.shortvideo.widget.TabHost;

public class TaskRunnable21 implements Runnable {
    /**
     * Chooses the body in run(). A value outside 0 to 4 matches no case, so run() does nothing.
     */
    public final int taskType;
    /**
     * Must match the task type: FilterSwipeIndicatorPresenter for 0, RecordTabScene for 1,
     * TemplateViewHolder for 2, and TemplateListView2 for 3 and 4. A mismatch raises
     * ClassCastException inside the guarded block, where it goes through the same recoverable
     * check as any other throwable.
     */
    public Object target;
    /**
     * Its meaning depends on the task type: show the indicator (0), make the tab host visible (1),
     * start rather than stop the animation (2), or play a new template rather than restart the
     * visible one (3 and 4).
     */
    public boolean flag;

    /**
     * Sets the flag to true, so a type 2 task built here starts the thumbnail animation.
     */
    public TaskRunnable21(TemplateViewHolder templateViewHolder, int taskType){
        this.target = templateViewHolder;
        this.flag = true;
        this.taskType = taskType;
    }

    public TaskRunnable21(Object object, boolean flag, int taskType){
        this.target = object;
        this.flag = flag;
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        // Runs the task body selected by the type given at construction.
        switch (this.taskType){
            case 0:
                run0(this);
                break;
            case 1:
                run1(this);
                break;
            case 2:
                run2(this);
                break;
            case 3:
                run3(this);
                break;
            case 4:
                run4(this);
                break;
        }
    }

    /**
     * Passes the flag to the presenter as the show-or-hide argument of showIndicator.
     */
    public static final void run0(TaskRunnable21 task){
        TraceLogger.begin("FilterIndicatorLogicComponent@fd9d.onCreate$1");
        try {
            ((FilterSwipeIndicatorPresenter) task.target).showIndicator(task.flag);
        } catch(Throwable th) {
            // A throwable the filter treats as recoverable is dropped, so the end trace call below
            // still runs. The rethrow compiles without a throws clause because the try body throws
            // no checked exception.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FilterIndicatorLogicComponent@fd9d.onCreate$1");
    }

    public static final void run1(TaskRunnable21 task){
        TraceLogger.begin("ComplexLighteningTabScene@240c.showOrHide$1");
        try {
            TabHost tabHost = ((RecordTabScene)task.target).tabHost;
            // 0 and 8 are Android's View.VISIBLE and View.GONE. A false flag therefore takes the
            // tab host out of layout rather than only making it invisible.
            ViewUtils5.setVisibility(tabHost == null ? null : tabHost, task.flag ? 0 : 8);
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ComplexLighteningTabScene@240c.showOrHide$1");
    }

    public static final void run2(TaskRunnable21 task){
        TraceLogger.begin("TemplateItemLoadingMoreViewHolder@69c2.startAnimate$1");
        try {
            // The flag alone decides between starting and stopping the holder's thumbnail
            // animation. No check is made on whether an animation is already running.
            if (task.flag) {
                ((TemplateViewHolder)task.target).thumbnailView.startAnimation();
            } else {
                ((TemplateViewHolder)task.target).thumbnailView.stopAnimation();
            }
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TemplateItemLoadingMoreViewHolder@69c2.startAnimate$1");
    }

    public static final void run3(TaskRunnable21 task){
        TraceLogger.begin("TemplateListView@b16d.setTemplateList$3");
        try {
            task.logAndPlayTemplate();
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TemplateListView@b16d.setTemplateList$3");
    }

    public static final void run4(TaskRunnable21 task){
        TraceLogger.begin("TemplateListView@b16d.startPlayTemplate$1");
        try {
            task.pauseOrPlayTemplate();
        } catch(Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TemplateListView@b16d.startPlayTemplate$1");
    }

    /**
     * The log text always says shouldPlay = true and reports the flag as isLoadMore. When the flag
     * is false, the current template is stopped without checking whether it is playing, and then
     * the visible template is played.
     */
    public final void logAndPlayTemplate(){
        ToolsLog.info(LogTags6.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TemplateListView#setTemplateList: shouldPlay = true, isLoadMore: ").append(this.flag).append(": playVideo")));
        if (this.flag) {
            ((TemplateListView2)target).playNewTemplateIfNeeded();
        } else {
            ((TemplateListView2)this.target).stopPlayCurTemplate(false);
            ((TemplateListView2)this.target).playCurrentVisibleTemplate(false);
        }

    }

    /**
     * Unlike logAndPlayTemplate, the false branch stops the current template only when the holder
     * at curPlayIndex has a player that is playing. After that check it always plays the current
     * visible template.
     */
    public final void pauseOrPlayTemplate(){
        if (this.flag) {
            ((TemplateListView2)this.target).playNewTemplateIfNeeded();
            return;
        }
        TemplateItemViewHolder2 holder = ((TemplateListView2)this.target).getHolder(((TemplateListView2)this.target).curPlayIndex);
        if (holder != null) {
            // The settings switch chooses where the player comes from: the holder's getPlayer()
            // when enabled, or its player field when not. A null player is handled the same way as
            // a stopped one.
            if (SettingsHolderT.isEnabled()) {
                TemplatePlayer player = holder.getPlayer();
                if (player != null && player.isPlaying()) {
                    ((TemplateListView2)this.target).stopPlayCurTemplate(false);
                }
            } else if (holder.player != null && holder.player.isPlaying()) {
                ((TemplateListView2)this.target).stopPlayCurTemplate(false);

            }
        }
        ((TemplateListView2)this.target).playCurrentVisibleTemplate(false);
    }

    @Override
    public String toString() {
        // Prefixes the default Object string with the task type, for example "3_" followed by the
        // class name and hash.
        return  this.taskType + "_" + super.toString();
    }
}
