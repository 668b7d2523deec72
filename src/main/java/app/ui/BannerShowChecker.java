/*
 * Builds the ordered list of banner show checks once, at class load, and binds each check to the
 * shared INSTANCE as its receiver.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BannerShowChecker {
    // Each check returns null when it passes, otherwise a rejection result.
    public static final List<Function1<CheckerMeta, ShowConditionResult>> CHECKERS;
    public static final BannerShowChecker INSTANCE;

    static {
        BannerShowChecker bannerShowChecker = new BannerShowChecker();
        INSTANCE = bannerShowChecker;
        // The order is content, server config, width, then show-times limit, and any consumer
        // walking CHECKERS meets them in this order.
        List listOf = CollectionBuilders.listOf(new CallableFunction[]{new ContentNotEmptyCheck(bannerShowChecker), new ServerConfigCheck(bannerShowChecker), new WidthValidityCheck(bannerShowChecker), new ShowTimesLimitCheck(bannerShowChecker)});
        CHECKERS = listOf;
    }
}
