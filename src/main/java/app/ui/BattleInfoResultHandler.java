/*
 * Two-argument function that receives a battle info response and a number, then forwards both to a
 * wrapped callback only when the owner's battle state allows it. It always returns Unit, whether
 * or not the callback ran.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BattleInfoResultHandler extends LambdaBase implements Function2 {
    public final String tag;
    public final BattleInfoOwner owner;
    public final Function2<BattleInfoResponse, Long, Unit> callback;

    public BattleInfoResultHandler(String tag, BattleInfoOwner owner, Function2 callback) {
        super(2);
        this.tag = tag;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response, Object value) {
        // The second argument must be a Number; anything else throws ClassCastException before any
        // logging.
        long longValue = ((Number) value).longValue();
        Logger20.info(tag, "handling Info Result");

        BattleStateHolder sh = owner.stateHolder;
        if (sh == null)
            return Unit.INSTANCE;

        String logTag = tag;
        Function2<BattleInfoResponse, Long, Unit> nestedCallback = callback;

        BattleAnchorInfo2 matchData = sh.getMatchData();
        // Match data that is present but not from an anchor only logs a warning. Null match data
        // counts as allowed, and the callback then runs only while the match state orders before
        // MATCH_START.
        if (matchData != null && !matchData.isAnchor) {
            Logger20.warn(logTag, "not anchor");
        } else if (sh.getMatchState().compareTo(BattleState.MATCH_START) < 0) {
            Logger20.info(logTag, "ACTION_OPEN with battle/info API");
            ((Function2) nestedCallback).invoke(response, longValue);
        }

        return Unit.INSTANCE;
    }
}
