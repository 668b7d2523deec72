/*
 * Per-user key-value store whose repository name is the fixed prefix followed by the user id, read
 * once when the class initialises, so each account's data stays separate.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class MafRedPointRepo {
    public static MafRedPointRepo instance;
    public static String curUserId = ((AccountUserServiceImpl) ServiceLocator.getService()).getCurUserId();
    public volatile boolean initialized;
    public final Keva repo = Keva.getRepo(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("maf_red_point_repo").append(MafRedPointRepo.curUserId)));
}
