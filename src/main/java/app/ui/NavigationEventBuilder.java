/*
 * A deferred builder handed to AssemMonitor.report. Construction only captures the from and to
 * pages, the navigation info, memory, timing and the stack snapshot. Each invoke flattens them
 * into a new PageNavigationPerfParams.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NavigationEventBuilder extends AbstractLambda implements Function0 {
    public final PageInfo9 fromPage;
    public final PageInfo9 toPage;
    public final NavigationInfo pageInfo;
    public final long memoryMb;
    public final long startTime;
    public final long endTime;
    public final NavigationStackInfo stackInfo;

    public NavigationEventBuilder(PageInfo9 fromPage, PageInfo9 toPage, NavigationInfo pageInfo, long memoryMb, long startTime, long endTime, NavigationStackInfo stackInfo) {
        // An arity of 0 matches the no-argument Function0 contract.
        super(0);
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.pageInfo = pageInfo;
        this.memoryMb = memoryMb;
        this.startTime = startTime;
        this.endTime = endTime;
        this.stackInfo = stackInfo;
    }

    @Override
    public final Object invoke() {
        PageInfo9 fp = this.fromPage;
        PageInfo9 tp = this.toPage;
        // Arguments go in this order: each from-page field paired with its to-page counterpart,
        // then the navigation info fields, then memory and the start and end times, then the six
        // stack counts in NavigationStackInfo's field order.
        PageNavigationPerfParams perfParams = new PageNavigationPerfParams(fp.pageType, tp.pageType, fp.pageId, tp.pageId, fp.pageDepth, tp.pageDepth, pageInfo.isSafNavigation, pageInfo.intentAction, pageInfo.intentFlags, pageInfo.hasBundle, pageInfo.fromActivityName, pageInfo.toActivityName, memoryMb, startTime, endTime, stackInfo.totalPages, stackInfo.activityCount, stackInfo.safFragmentCount, stackInfo.activeCount, stackInfo.visibleCount, stackInfo.backgroundCount);
        return perfParams;
    }
}
