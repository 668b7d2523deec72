/*
 * Coroutine body that opens the highlights feed for another user's profile from a tapped
 * collection. It resolves the profile user through UserProfileAbility in the component's scope. It
 * then reads the collection list and aweme map from the component's other-profile view model state
 * and hands them, with the selected collection id, to the shared feed view model's
 * buildCollectionFeed. create copies the captured component, context and collection into a new
 * instance for the given continuation, invoke runs that copy at once, and the body never suspends.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.highlights.feed.BaseProfileStoryHighlightsFeedSharedVM;
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility;
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsOtherCollectionComponent;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsOtherCollectionComponent$getHighlightsAdapter$1$1", f = "HeaderStoryHighlightsOtherCollectionComponent.kt", l = {}, m = "invokeSuspend")
public final class OtherHighlightsOpenCoroutine extends SuspendLambda implements Function2 {

    // Component, context and collection are fixed at construction and passed on unchanged by
    // create.
    public final HeaderStoryHighlightsOtherCollectionComponent component;
    public final StoryHighlightCollection collection;
    public final Context context;

    public OtherHighlightsOpenCoroutine(HeaderStoryHighlightsOtherCollectionComponent headerStoryHighlightsOtherCollectionComponent, Context context, StoryHighlightCollection storyHighlightCollection, Continuation<? super OtherHighlightsOpenCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.component = headerStoryHighlightsOtherCollectionComponent;
        this.context = context;
        this.collection = storyHighlightCollection;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtherHighlightsOpenCoroutine(this.component, this.context, this.collection, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OtherHighlightsOpenCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("HeaderStoryHighlightsOtherCollectionComponent@a2a.getHighlightsAdapter$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(result);
        // Without the ability or a non-null user, the run ends with no feed built.
        UserProfileAbility ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), UserProfileAbility.class, null);
        if (ability != null) {
            User profileUserInfo = ability.getUser();
            if (profileUserInfo != null) {
                // The cast expects the deferred feedSharedVM to hold a
                // BaseProfileStoryHighlightsFeedSharedVM.
                BaseProfileStoryHighlightsFeedSharedVM feedSharedVM = (BaseProfileStoryHighlightsFeedSharedVM) ((DeferredValue) this.component.feedSharedVM).getValue();
                List<StoryHighlightCollection> collectionList = ((StoryHighlightsOtherProfileVMState) this.component.getHighlightsOtherVM().getState()).collectionList;
                String collectionId;
                // Example: a null collection, or one whose id is null, is passed on as the empty
                // string.
                if (this.collection == null || (collectionId = this.collection.getCollectionId()) == null) {
                    collectionId = "";
                }
                // The list and the map come from two separate getState calls on the same view
                // model.
                Map<String, Aweme> awemeMap = ((StoryHighlightsOtherProfileVMState) this.component.getHighlightsOtherVM().getState()).awemeMap;
                // awemeMap travels inside an OrderSubmitCallback built with the literal 275; the
                // page names other_profile and others_homepage are fixed for this path.
                feedSharedVM.buildCollectionFeed(this.context, "other_profile", collectionList, collectionId, profileUserInfo, "others_homepage", new OrderSubmitCallback(awemeMap, 275));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("HeaderStoryHighlightsOtherCollectionComponent@a2a.getHighlightsAdapter$1$1");
        return unit;
    }
}
