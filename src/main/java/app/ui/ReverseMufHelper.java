/*
 * Decides whether a user-recommendation surface is disabled for the signed-in user based on their
 * friend count. getConfig reads the config from the primary settings provider and falls back to a
 * five-entry default when none is returned. isBlocked zips each disable flag with an upper bound
 * and scans the pairs in order, returning the chosen flag or false.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.experiment.RecUserReverseMUFConfig;
import com.ss.android.ugc.aweme.relation.experiment.ReverseMufConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class ReverseMufHelper {
    public static final ReverseMufHelper instance = new ReverseMufHelper();
    /**
     * Every default entry uses the bounds 20 and 10000, and only the fifth entry sets both flags
     * to true.
     */
    public static final RecUserReverseMUFConfig defaultConfig = new RecUserReverseMUFConfig(new ReverseMufConfig(new boolean[]{false, false}, new int[]{20, 10000}), new ReverseMufConfig(new boolean[]{false, false}, new int[]{20, 10000}), new ReverseMufConfig(new boolean[]{false, false}, new int[]{20, 10000}), new ReverseMufConfig(new boolean[]{false, false}, new int[]{20, 10000}), new ReverseMufConfig(new boolean[]{true, true}, new int[]{20, 10000}));

    public static RecUserReverseMUFConfig getConfig() {
        RecUserReverseMUFConfig recUserReverseMUFConfig = (RecUserReverseMUFConfig) SettingsManager.getPrimaryProvider().getValue(RecUserReverseMUFConfig.class, defaultConfig, "disable_user_recommend_muf", false);
        if (recUserReverseMUFConfig == null) {
            return defaultConfig;
        }
        return recUserReverseMUFConfig;
    }

    public static boolean isBlocked(ReverseMufConfig reverseMufConfig) {
        Object match;
        if (reverseMufConfig == null) {
            // A null entry means not blocked.
            return false;
        }
        List booleanList = ArrayUtils.toBooleanList(reverseMufConfig.disable);
        List intList = ArrayUtils.toIntList(reverseMufConfig.mufUpperBounds);
        // Arrays of different lengths are treated as not blocked rather than being zipped
        // partially.
        if (booleanList.size() != intList.size()) {
            return false;
        }
        Iterable iterable = (ArrayList) ListUtils.zip(booleanList, intList);
        Iterator it = iterable.iterator();
        // The first upper bound that the current user's friend count does not exceed decides the flag.
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            User curUser = ((AccountUserServiceImpl) AccountServiceLocator.get()).getCurUser();
            // A missing current user counts as zero friends. Example: bounds [20, 10000] with 150
            // friends skip 20 and match 10000, returning its flag; above 10000 no pair matches and
            // the result is false.
            if ((curUser != null ? curUser.getFriendCount() : 0) <= ((Number) ((Pair) match).getSecond()).intValue()) {
                break;
            }
        }
        Pair pair = (Pair) match;
        if (pair != null) {
            return ((Boolean) pair.getFirst()).booleanValue();
        }
        return false;
    }
}
