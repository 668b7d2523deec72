/*
 * Banner check that passes by returning null only when aid and recContent are both non-null and
 * non-empty. Otherwise it returns a RejectedResult carrying a diagnostic message and the
 * TYPE_NONE_DATA_EXIT exit value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ContentNotEmptyCheck extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        CheckerMeta checkerMeta = (CheckerMeta) p0;
        ((BannerShowChecker) this.receiver).getClass();
        String str = checkerMeta.aid;
        // A null or empty aid fails at once, without recContent being read.
        if (str != null && str.length() != 0) {
            String str2 = checkerMeta.recContent;
            if (str2 != null && str2.length() != 0) {
                return null;
            }
        }
        // Reached when either field is null or empty; the message records both values, so a log
        // shows which one was missing.
        return new RejectedResult(StringBuilderHelper.build(StringBuilderHelper.obtain().append("checkContentNotEmpty, aid: ").append(checkerMeta.aid)
                .append(", recContent: ").append(checkerMeta.recContent)), ExitBannerType.TYPE_NONE_DATA_EXIT.getValue());
    }

    public ContentNotEmptyCheck(BannerShowChecker bannerShowChecker) {
        super(1, bannerShowChecker, BannerShowChecker.class, "checkContentNotEmpty", "checkContentNotEmpty(Lcom/ss/android/ugc/aweme/tako/otherpage/feed/banner/utils/TakoBottomBannerRecommendShowChecker$CheckerMeta;)Lcom/ss/android/ugc/aweme/tako/otherpage/feed/banner/utils/TakoBBRRShowConditionResult;", 0);
    }
}
