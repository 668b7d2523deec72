/*
 * Two-argument function that receives a prepare response and a from-cache flag and logs both at
 * verbose level. It then passes them to the launcher's onPrepareSuccess with the click parameters,
 * rival users, match type and request time captured at construction. The cast and unboxing need a
 * MultiMatchPrepareResponse and a non-null Boolean; anything else throws before the launcher is
 * called. Returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchPrepareSuccessCallback extends LambdaBase
        implements Function2 {
    public final ClickEntranceParams clickParams;
    public final MatchType matchType;
    public final CompetitionAnchorLauncher presenter;
    /**
     * Set once from the constructor and passed on untouched; this class never reads the clock
     * itself.
     */
    public final long requestTime;
    public final List<MatchUser> rivalUsers;

    public MatchPrepareSuccessCallback(
            CompetitionAnchorLauncher competitionAnchorLauncher,
            ClickEntranceParams clickEntranceParams,
            List<MatchUser> list,
            MatchType matchType,
            long j) {
        super(2);
        this.presenter = competitionAnchorLauncher;
        this.clickParams = clickEntranceParams;
        this.rivalUsers = list;
        this.matchType = matchType;
        this.requestTime = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MultiMatchPrepareResponse multiMatchPrepareResponse =
                (MultiMatchPrepareResponse) obj;
        // The log below names this value isFromCache; unlike MatchPrepareJoinCallback, this class
        // passes it on.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Logger26.verbose(
                "CompetitionAnchorLauncher",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("request prepare success = ")
                                .append(multiMatchPrepareResponse)
                                .append(", isFromCache=")
                                .append(booleanValue)));
        // The constructor order (click parameters, users, type, time) is kept, with the response
        // and cache flag slotted in after the users.
        this.presenter.onPrepareSuccess(
                this.clickParams,
                this.rivalUsers,
                multiMatchPrepareResponse,
                this.matchType,
                this.requestTime,
                booleanValue);
        return Unit.INSTANCE;
    }
}
