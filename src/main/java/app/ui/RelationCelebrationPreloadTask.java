/*
 * Coroutine body that reloads one user's celebration data from kevaRepo into
 * RelationshipCelebrationCache. It runs three passes in order. First it parses the cached
 * celebrations list into celebrationsByUser, then it loads each celebration's materials into
 * materialsByKey, and finally it adds resolvable targets of type 8 celebrations to that user's
 * session. The later passes read what the first pass stored, and the optional callback runs after
 * all of these writes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget;
import com.ss.android.ugc.aweme.social.sticker.model.base.RelationshipCelebrationInfo;
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationMaterialsResponse;
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationsResponse;
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.friendanniversary.RelationCelebrationRepo$preloadDataFromDisk$1", f = "RelationCelebrationRepo.kt", l = {}, m = "invokeSuspend")
public final class RelationCelebrationPreloadTask extends SuspendLambda implements Function2 {
    // User whose data is loaded, and also the user whose session receives the targets.
    public final String userId;
    // Optional and may be null. When present, it is invoked once at the end of the load.
    public final Function0<Unit> callback;

    public RelationCelebrationPreloadTask(String userId, Function0<Unit> callback, Continuation<? super RelationCelebrationPreloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.callback = callback;
    }

    // Builds a fresh task with the same user and callback, so each start runs with its own state.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RelationCelebrationPreloadTask(this.userId, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a new task and runs its body directly with Unit as the input.
        return ((SuspendBlock) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RelationCelebrationRepo@82bf.preloadDataFromDisk$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value carries a failure, before any cache work starts.
        ResultUtils.throwOnFailure(obj);
        RelationshipCelebrationCache relationshipCelebrationCache = RelationshipCelebrationCache.INSTANCE;
        String uid = this.userId;
        relationshipCelebrationCache.getClass();
        // Restore the cached celebrations list of this user
        String infoJson = RelationshipCelebrationCache.kevaRepo.getString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("info").append(uid)), "");
        // The key is "info" followed by the user id. An empty default means no entry, and in that
        // case celebrationsByUser keeps whatever it held before.
        if (infoJson.length() > 0) {
            // Any parse error is swallowed, so bad JSON leaves this user's cache entry unchanged.
            try {
                GsonUtil gsonUtil = GsonUtil.INSTANCE;
                Type type = new CelebrationsResponseTypeToken().getType();
                gsonUtil.getClass();
                Object parsed = GsonUtil.fromJson(infoJson, type);
                // Only a celebrations response with a non-null list overwrites the user's entry.
                if (parsed instanceof StoryRelationshipCelebrationsResponse) {
                    StoryRelationshipCelebrationsResponse response = (StoryRelationshipCelebrationsResponse) parsed;
                    if (response != null) {
                        List<RelationshipCelebrationInfo> celebrations = response.getCelebrations();
                        if (celebrations != null) {
                            RelationshipCelebrationCache.celebrationsByUser.put(uid, celebrations);
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        // Restore the cached materials of each celebration
        List<RelationshipCelebrationInfo> list = RelationshipCelebrationCache.celebrationsByUser.get(uid);
        // Reads the list just stored, or one cached earlier if the stored entry was empty or could
        // not be parsed.
        if (list != null) {
            for (RelationshipCelebrationInfo relationshipCelebrationInfo : list) {
                // Each celebration has its own try, so one bad entry does not stop the others.
                try {
                    // The materials key is the user id followed by the start time, so user 42 with
                    // start 1700 gives 421700. A null start time appends the text null.
                    String materialsKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(uid).append(relationshipCelebrationInfo.getCelebrationStartTime()));
                    String materialsJson = RelationshipCelebrationCache.kevaRepo.getString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("materials").append(materialsKey)), "");
                    if (materialsJson.length() > 0) {
                        GsonUtil gsonUtil = GsonUtil.INSTANCE;
                        Type type = new MaterialsResponseTypeToken().getType();
                        gsonUtil.getClass();
                        Object parsed = GsonUtil.fromJson(materialsJson, type);
                        StoryRelationshipCelebrationMaterialsResponse response;
                        if (parsed instanceof StoryRelationshipCelebrationMaterialsResponse) {
                            response = (StoryRelationshipCelebrationMaterialsResponse) parsed;
                        } else {
                            response = null;
                        }
                        // A parse that does not match the expected type stores null under the key
                        // instead of skipping it, which overwrites any existing entry.
                        RelationshipCelebrationCache.materialsByKey.put(materialsKey, response != null ? response.getMaterials() : null);
                    }
                } catch (Throwable e) {
                }
            }
        }
        String sessionUserId = this.userId;
        List<RelationshipCelebrationInfo> list2 = RelationshipCelebrationCache.celebrationsByUser.get(sessionUserId);
        if (list2 != null) {
            for (RelationshipCelebrationInfo relationshipCelebrationInfo2 : list2) {
                Integer n = relationshipCelebrationInfo2.getCelebrationType();
                // Only celebrations of type 8 contribute targets, and null types are skipped.
                if (n != null && n == 8) {
                    List<RelationshipCelebrationTarget> celebratingTargets = relationshipCelebrationInfo2.getCelebratingTargets();
                    if (celebratingTargets != null) {
                        ArrayList arrayList = new ArrayList();
                        for (Object next : celebratingTargets) {
                            RelationshipCelebrationTarget relationshipCelebrationTarget = (RelationshipCelebrationTarget) next;
                            RelationshipCelebrationCache relationshipCelebrationCache4 = RelationshipCelebrationCache.INSTANCE;
                            String celebratingUserId = relationshipCelebrationTarget.getCelebratingUserId();
                            if (celebratingUserId == null) {
                                // A missing user id becomes an empty string before the findUser
                                // lookup.
                                celebratingUserId = "";
                            }
                            relationshipCelebrationCache4.getClass();
                            if (RelationshipCelebrationCache.findUser(celebratingUserId) != null) {
                                arrayList.add(next);
                            }
                        }
                        // Targets go to the session of the loaded user, not the current account
                        // user, and only if both the service and the session exist.
                        StoryFriendAnniversaryService storyFriendAnniversaryService = RelationshipCelebrationCache.anniversaryService;
                        if (storyFriendAnniversaryService != null) {
                            RelationshipCelebrationSession session = storyFriendAnniversaryService.getSession(sessionUserId);
                            if (session != null) {
                                // The filtered list is passed even when it is empty.
                                session.addTargets(arrayList);
                            }
                        }
                    }
                }
            }
        }
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            // Runs only after all cache and session updates are finished.
            function0.invoke();
        }
        TraceLogger.end("RelationCelebrationRepo@82bf.preloadDataFromDisk$1");
        return Unit.INSTANCE;
    }
}
