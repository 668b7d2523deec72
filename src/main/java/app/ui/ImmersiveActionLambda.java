/*
 * No-argument lambda that, each time it is invoked, launches a new CreateHighlightActionCoroutine
 * in the service's coroutineScope and returns Unit without waiting. The coroutine gets the
 * captured action type, Aweme, result callback, fragment and service. Every input is fixed at
 * construction, so repeated calls start coroutines with identical arguments.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImmersiveActionLambda extends LambdaBase implements Function0 {
    public final String $actionType;
    public final Aweme $aweme;
    public final Fragment $fragment;
    /**
     * Not called here; it is passed on unchanged to the launched coroutine.
     */
    public final Function1<String, Unit> $onResult;
    public final StoryHighlightsImmersiveActionServiceImpl this$0;

    public ImmersiveActionLambda(StoryHighlightsImmersiveActionServiceImpl storyHighlightsImmersiveActionServiceImpl, String str, Aweme aweme, Function1<? super String, Unit> function1, Fragment fragment) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.this$0 = storyHighlightsImmersiveActionServiceImpl;
        this.$actionType = str;
        this.$aweme = aweme;
        this.$onResult = (Function1<String, Unit>) function1;
        this.$fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StoryHighlightsImmersiveActionServiceImpl storyHighlightsImmersiveActionServiceImpl = this.this$0;
        CoroutineLauncher.launch(storyHighlightsImmersiveActionServiceImpl.coroutineScope, null, null, new CreateHighlightActionCoroutine(this.$actionType, this.$aweme, this.$onResult, this.$fragment, storyHighlightsImmersiveActionServiceImpl, null), 3);
        return Unit.INSTANCE;
    }
}
