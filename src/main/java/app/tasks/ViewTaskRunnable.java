/*
 * Runs one of two view jobs, chosen by the task type. Type 0 shortens an overflowing
 * mutual-relation description and appends a count of the users left out. For this job the target
 * is the view, content is the full text as a StringBuilder, data is an IntHolder that receives the
 * count, extra is the MutualStruct, and nickName is the name set bold. Type 1 pre-creates a
 * comment page for a video. For this job the target and content are weak references to the
 * activity and fragment, data is the Aweme, extra is the page type, and nickName is the event
 * type.
 */
package app.tasks;

import app.ui.AppConfigHolder5;
import app.ui.CommentPageOpener;
import app.ui.CommentPageParams;
import app.ui.FeedItemFilter;
import app.ui.FragmentVisibilityUtils;
import app.ui.HostActivity;
import app.ui.IntHolder;
import app.ui.ListUtils17;
import app.ui.MutualLabelHelper;
import app.ui.MutualRelationView;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;

import android.app.Activity;
import android.text.Layout;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.MutualStruct;
import com.ss.android.ugc.aweme.friends.model.MutualUser;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewTaskRunnable implements Runnable {
    public final int taskType;
    public Object target;
    public Object content;
    public Object data;
    public Object extra;
    public String nickName;
    public ViewTaskRunnable(Object data, Object extra, String nickName, Object target, Object content, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.content = content;
        this.data = data;
        this.extra = extra;
        this.nickName = nickName;
    }
    @Override
    public final void run() {
        // Any task type other than 0 or 1 does nothing.
        switch (taskType) {
            case 0: {
                updateDescEllipsisTask(this);
                break;
            }
            case 1: {
                preCreateFragmentTask(this);
                break;
            }
        }
    }
    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
    public static final void updateDescEllipsisTask(ViewTaskRunnable task) {
        TraceLogger.begin("MutualRelationView@df00.setTextWithNum$2");
        try {
            task.updateDescEllipsis();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("MutualRelationView@df00.setTextWithNum$2");
    }
    public final void updateDescEllipsis() {
        final Layout layout = ((MutualRelationView) this.target).getTvDesc().getLayout();
        // A text view that has not been laid out has no layout. In that case only the bold
        // nickname is applied.
        if (layout != null) {
            int ellipsisCount;
            // Only the last line's ellipsis count matters. The text is rewritten only when that
            // line is ellipsized and the view has a positive width.
            if ((ellipsisCount = layout.getEllipsisCount(((MutualRelationView) this.target).getTvDesc().getLineCount() - 1)) > 0 && ((MutualRelationView) this.target).getTvDesc().getWidth() > 0) {
                // Keeps the full text minus the ellipsized characters minus 5 more. For example,
                // 40 characters with 8 ellipsized keep 27. If the result is negative, the whole
                // text is kept.
                final int cutLength = ((StringBuilder) this.content).length() - ellipsisCount - 5;
                int length;
                if ((cutLength < 0 || cutLength > ((StringBuilder) this.content).length())) {
                    length = ((StringBuilder) this.content).length();
                } else {
                    length = cutLength;
                }
                final String text = ((StringBuilder) this.content).substring(0, length);
                final IntHolder data = (IntHolder) this.data;
                final MutualRelationView mutualRelationView = (MutualRelationView) this.target;
                final MutualStruct mutualStruct = (MutualStruct) this.extra;
                mutualRelationView.getClass();
                final int total = mutualStruct.getTotal();
                // The room left for nicknames is the kept length minus the length of the
                // mutual-type label.
                int remaining = length - MutualLabelHelper.getLabel(mutualRelationView.getContext(), mutualStruct.getMutualType()).length();
                final List<MutualUser> userList = mutualStruct.getUserList();
                int index = 0;
                if (userList != null) {
                    // Count the users whose nicknames still fit into the visible text
                    for (final MutualUser user : (ArrayList<MutualUser>) (ArrayList) ListUtils17.toArrayList(userList)) {
                        final String nickname = user.getNickname();
                        if (nickname != null) {
                            final int nicknameLength = nickname.length();
                            // Each nickname costs its length plus 2. With 10 left, "Ann" leaves 5
                            // and is counted. "Bobby" then leaves -2, and because 2 is less than
                            // its length 5, the partly visible name is counted and the loop stops
                            // at 2. Reaching exactly 0 also counts the name and stops. Falling
                            // short by at least the name's length stops without counting it. Null
                            // nicknames cost nothing.
                            if ((remaining -= nicknameLength + 2) != 0) {
                                if (remaining > 0) {
                                    ++index;
                                    continue;
                                }
                                if (Math.abs(remaining) >= nicknameLength) {
                                    break;
                                }
                            }
                            ++index;
                            break;
                        }
                    }
                }
                // The count is the total minus the users already visible. Only a positive count
                // rewrites the text, and it is capped at 99, so a total of 120 with 2 visible
                // shows 99.
                data.element = total - index;
                if (((IntHolder) this.data).element > 0) {
                    if (((IntHolder) this.data).element > 99) {
                        ((IntHolder) this.data).element = 99;
                    }
                    // The kept text is followed by "...", a space, and the R.string.quh resource
                    // formatted with the count.
                    final SpannableStringBuilder builder = new SpannableStringBuilder(text).append("...").append(" ").append(((MutualRelationView) this.target).getContext().getString(R.string.quh, Integer.valueOf(((IntHolder) this.data).element)));
                    ((MutualRelationView) this.target).getTvDesc().setText(builder);
                }
            }
        }
        ((MutualRelationView) this.target).setNickNameBold(this.nickName);
    }
    public static final void preCreateFragmentTask(ViewTaskRunnable task) {
        TraceLogger.begin("CommentPreCreatePanelManager@ad5.preCreateFragment$1");
        try {
            task.preCreateFragment();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("CommentPreCreatePanelManager@ad5.preCreateFragment$1");
    }
    public final void preCreateFragment() {
        // The weak reference may have been cleared. A null activity ends the task.
        final Activity activity = (Activity) ((WeakReference) this.target).get();
        if (activity == null) {
            return;
        }
        if (activity instanceof HostActivity) {
            final HostActivity host = (HostActivity) activity;
            if (host != null) {
                final Fragment fragment = (Fragment) ((WeakReference) this.content).get();
                if (fragment != null) {
                    // The page is pre-created only if the activity is neither finishing nor
                    // destroyed, the fragment is active, and the pre-create interceptor declines
                    // the activity together with the video's showability flag.
                    if (!activity.isFinishing() && !activity.isDestroyed() && FragmentVisibilityUtils.isFragmentActive(fragment) && !AppConfigHolder5.INSTANCE.getProvider().getFeatureService().getPreCreateInterceptor().shouldIntercept(activity, FeedItemFilter.isShowable((Aweme) this.data))) {
                        // The params come from the video's aid, the page type held in extra and
                        // the event type held in nickName, and are marked as pre-create.
                        final CommentPageParams commentPageParams = new CommentPageParams(((Aweme) this.data).getAid());
                        commentPageParams.setPageType((Integer) this.extra);
                        commentPageParams.setEventType(this.nickName);
                        commentPageParams.setPreCreate(true);
                        final CommentPageOpener commentPageOpener = DefaultCommentPageContainerFragment.OPENER;
                        final Aweme aweme = (Aweme) this.data;
                        // getClass throws NullPointerException if OPENER is null, before the
                        // static open call.
                        commentPageOpener.getClass();
                        CommentPageOpener.openCommentPage(host, fragment, aweme, commentPageParams);
                    }
                }
            }
        }
    }
}
