/*
 * Two-argument function with the success shape used by MatchPrepareCallbackWrapper. It forwards
 * the prepare response to CompetitionAnchorLauncher.handleMultiMatch together with the match type,
 * launcher, click parameters and user list captured at construction. The second argument is
 * unboxed as a Boolean but its value is not used; a null or non-Boolean there throws. Returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchPrepareJoinCallback extends LambdaBase
        implements Function2 {
    public final ClickEntranceParams clickParams;
    public final CompetitionAnchorLauncher launcher;
    public final List<MatchUser> matches;
    public final MatchType matchType;

    public MatchPrepareJoinCallback(
            MatchType matchType,
            CompetitionAnchorLauncher competitionAnchorLauncher,
            ClickEntranceParams clickEntranceParams,
            List<MatchUser> list) {
        // Arity 2 passed to the base matches invoke's two parameters.
        super(2);
        this.matchType = matchType;
        this.launcher = competitionAnchorLauncher;
        this.clickParams = clickEntranceParams;
        this.matches = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MultiMatchPrepareResponse multiMatchPrepareResponse =
                (MultiMatchPrepareResponse) obj;
        ((Boolean) obj2).booleanValue();
        // Argument order differs from the constructor's: click parameters, launcher, type,
        // response, then users.
        CompetitionAnchorLauncher.handleMultiMatch(
                this.clickParams,
                this.launcher,
                this.matchType,
                multiMatchPrepareResponse,
                this.matches);
        return Unit.INSTANCE;
    }
}
