/*
 * Pairs an event name with the list of parameter specs it reports, and offers five reusable spec
 * groups that subclasses splice together before calling this constructor. Each subclass's INSTANCE
 * is built in its own static initializer, and the superclass is initialized first, so these arrays
 * are filled before any subclass reads them. Editing a group changes every event that spreads it.
 */
package app.ui;

import java.util.List;

import X._0zQ9;

/* Base of the AI creation tracking events; the static arrays are the shared parameter groups. */
public abstract class AicreationEvent {
    /**
     * Holds four actor-related specs; added after commonParams, it yields 28 specs.
     */
    public static final EventParam6<?>[] actorParams = {ActorUserIdParam.INSTANCE, RelationshipKey.INSTANCE, LocationAreaKey.INSTANCE, LocationNumKey.INSTANCE};
    /**
     * Holds 24 specs. Twenty-three of the twenty-six events put them first, and the rest list
     * their own specs or none, so this order leads most combined lists.
     */
    public static final EventParam6<?>[] commonParams = {CreationIdParam.INSTANCE, IsDraftKey.INSTANCE, ShootWayKey.INSTANCE, AiBizKey.INSTANCE, AicreationSceneNameParam.INSTANCE, ReferpageNameKey.INSTANCE, FirstEnterCreateVideoKey.INSTANCE, RecallWayKey.INSTANCE, UidParam.INSTANCE, IsRegenerateKey.INSTANCE, FromGroupIdKey.INSTANCE, LastpagePlayGidKey.INSTANCE, FaceidCreatedWayKey.INSTANCE, HasCameoKey.INSTANCE, OriginServerTaskIdParam.INSTANCE, OriginSelfCastParam.INSTANCE, OriginIsRefImageParam.INSTANCE, OriginActorsListParam.INSTANCE, OriginActorsCntParam.INSTANCE, OriginActorsShipListParam.INSTANCE, OriginCameoIdListParam.INSTANCE, OriginPromptLengthParam.INSTANCE, OriginPromptSourceParam.INSTANCE, IsFollowChangeKey.INSTANCE};
    /**
     * Holds nine creation specs, always spread right after commonParams.
     */
    public static final EventParam6<?>[] createParams = {SelfCastKey.INSTANCE, IsRefImageKey.INSTANCE, ActorsListParam.INSTANCE, ActorsCntParam.INSTANCE, ActorsShipListParam.INSTANCE, CameoIdListParam.INSTANCE, PromptLengthKey.INSTANCE, PromptSourceKey.INSTANCE, ReplaceActorsCntKey.INSTANCE};
    public static final EventParam6<?>[] groupParams = {AuthorIdParam.INSTANCE, FollowStatusParam.INSTANCE, GroupIdParam.INSTANCE};
    /**
     * Holds four result specs, which only CreateButtonResultEvent spreads.
     */
    public static final EventParam6<?>[] videoParams = {ServerTaskIdParam.INSTANCE, ResultKey.INSTANCE, ResultCodeKey.INSTANCE, CostTimeParam.INSTANCE};
    public final String eventName;
    public final List<EventParamSpec<?>> eventParams;

    public AicreationEvent(String eventName, EventParamSpec<?>[] eventParams) {
        this.eventName = eventName;
        // Keeps whatever List _0zQ9.LJJLL returns for the subclass's array, not the array itself.
        this.eventParams = _0zQ9.LJJLL(eventParams);
    }
}
