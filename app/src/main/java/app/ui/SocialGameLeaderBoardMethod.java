/*
 * Declares the getSocialGameLeaderBoard bridge call, which takes conversationId and gameId and
 * returns a leaderboard list. It fixes the name and private access and leaves the behaviour to
 * subclasses of this abstract class.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SocialGameLeaderBoardMethod extends BaseBridgeMethod<SocialGameLeaderBoardParams, SocialGameLeaderBoardResult> {
    @BridgeMethodInfo(name = "getSocialGameLeaderBoard", params = {"conversationId", "gameId"}, results = {"leaderboard"})
    public final String name = "getSocialGameLeaderBoard";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> extras = MapUtils.mapOf(new Pair<>("TicketID", "39387"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
