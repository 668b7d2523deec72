/*
 * Builds and sends one load-trace event from a page result. A failure supplies its error, while a
 * success or paged result supplies the user count and the number of RecUsers whose rec type is
 * listed in ConfigReader.recTypes. Names, network type and the extra value come from the
 * RelationTraceRecorder that scheduled the task.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportTraceTask extends LambdaBase implements Function0 {
    public final PageData2<?> trace;
    public final RelationTraceRecorder recorder;
    public final long startWatchDuration;
    public final long endWatchDuration;

    public ReportTraceTask(PageData2<?> pageData, RelationTraceRecorder relationTraceRecorder, long startWatchDuration, long endWatchDuration) {
        super(0);
        this.trace = pageData;
        this.recorder = relationTraceRecorder;
        this.startWatchDuration = startWatchDuration;
        this.endWatchDuration = endWatchDuration;
    }

    @Override
    public final Object invoke() {
        Throwable error;
        // -1 marks counts not computed, as for failures.
        int userCount = -1;
        int recCount = -1;
        if (this.trace instanceof PageFailure) {
            error = ((PageFailure) this.trace).error;
        } else if ((this.trace instanceof PagedResult) || (this.trace instanceof PageSuccess)) {
            List list = UserListUtils.getUsers(this.trace);
            if (list == null) {
                // A success whose user list is null reports nothing.
                return Unit.INSTANCE;
            }
            userCount = list.size();
            recCount = 0;
            if (!list.isEmpty()) {
                for (Object next : list) {
                    // Three users, one a RecUser with a listed rec type, give userCount 3 and
                    // recCount 1.
                    if ((next instanceof RecUser) && ArrayUtils.indexOf(((User) next).getAccurateRecType(), ConfigReader.recTypes) >= 0) {
                        recCount++;
                        // Guards against int overflow of the counter.
                        if (recCount < 0) {
                            ListUtils16.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            error = null;
        } else if (this.trace instanceof LoadFailure) {
            // A LoadFailure reports with no error and both counts at -1.
            error = null;
        } else {
            // Any other PageData2 subtype throws, and nothing is reported.
            throw new NoWhenBranchException();
        }
        // Network type is null when onStart never captured a status.
        new RelationLoadTraceEvent(this.recorder.pageName, this.recorder.sceneName, this.recorder.sourceName, userCount, recCount, this.startWatchDuration, this.endWatchDuration, this.recorder.networkStatus != null ? RelationEventReporter.getNetworkType(this.recorder.networkStatus) : null, Long.valueOf(this.recorder.extraValue), error).report(null);
        return Unit.INSTANCE;
    }
}
