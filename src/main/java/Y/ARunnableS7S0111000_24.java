/*
 * Carries a target object, an int and a boolean to one of three tasks chosen by taskIndex. Task 0
 * passes them to a CreativeDialogWrapper's updateProgress, and task 1 hands them to the host's
 * MusicDownloadCallbacks2 as a progress update. Task 2 moves a comment-page fragment's ViewPager
 * to that page, with smooth scrolling when the boolean is true. Tasks 0 and 2 run inside a trace
 * section and drop any throwable that ExceptionFilter suppresses, while task 1 has no trace
 * section and no exception filtering.
 */
package Y;

import X.CommentPublishHolder;
import X.ExceptionFilter;
import X.MusicDownloadCallbacks2;
import X.TraceLogger;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.BaseCommentPageContainerFragment;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

public class ARunnableS7S0111000_24 implements Runnable {
    public final int taskIndex;
    public Object target;
    /**
     * Passed on unchanged; only task 2 uses it as a page position.
     */
    public int pageIndex;
    /**
     * Passed on unchanged; only task 2 uses it as ViewPager's smooth-scroll flag.
     */
    public boolean smoothScroll;

    /**
     * Arguments come in the order target, int, boolean, index.
     */
    public ARunnableS7S0111000_24(Object obj, int i, boolean z, int i2) {
        this.taskIndex = i2;
        this.target = obj;
        this.pageIndex = i;
        this.smoothScroll = z;
    }

    public static final void run$0(ARunnableS7S0111000_24 runnable) {
        TraceLogger.begin("CreativeDialogWrapper@af05.updateProgress$1");
        try {
            ((CreativeDialogWrapper) runnable.target).updateProgress(
                    runnable.pageIndex, runnable.smoothScroll);
        } catch (Throwable exception) {
            // A throwable the filter suppresses is dropped and the trace section closes; any other
            // throwable propagates before TraceLogger.end is reached.
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("CreativeDialogWrapper@af05.updateProgress$1");
    }

    /**
     * Runs without a trace section or exception filter, so a failing callback always propagates to
     * the caller of run.
     */
    public static final void run$1(ARunnableS7S0111000_24 runnable) {
        CommentPublishHolder holder = (CommentPublishHolder) runnable.target;
        int num = runnable.pageIndex;
        boolean bool = runnable.smoothScroll;
        MusicDownloadCallbacks2 musicDownloadCallbacks2 = holder.host.callbacks;
        // With no callbacks registered, the update is silently dropped.
        if (musicDownloadCallbacks2 != null) {
            musicDownloadCallbacks2.onProgressUpdate(num, bool);
        }
    }

    public static final void run$2(ARunnableS7S0111000_24 runnable) {
        TraceLogger.begin("BaseCommentPageContainerFragment@5db6.setCurrentItemByParams$2$1");
        try {
            BaseCommentPageContainerFragment fragment = (BaseCommentPageContainerFragment) runnable.target;
            int num = runnable.pageIndex;
            boolean bool = runnable.smoothScroll;
            ViewPager viewPager = fragment.viewPager;
            // A null viewPager skips the page change without any error.
            if (viewPager != null) {
                viewPager.setCurrentItem(num, bool);
            }
        } catch (Throwable exception) {
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("BaseCommentPageContainerFragment@5db6.setCurrentItemByParams$2$1");
    }

    @Override
    public final void run() {
        // Any index other than 0–2 runs nothing.
        switch (taskIndex) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the index so instances can be told apart in logs, for example "1_" followed by
        // Object's class-name@hash text.
        return taskIndex + "_" + super.toString();
    }
}
