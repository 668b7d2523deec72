/*
 * Produces the anchor view for a context. A supplied factory wins when it returns a non-null view.
 * Otherwise a PlaybookAnchorView is built from the anchor service's view model, store and channel.
 * Only this fallback path installs the edit-clickability check on the params.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;

import kotlin.jvm.functions.Function1;

public final class PlaybookAnchorViewFactory extends LambdaBase implements Function1 {
    public final PlaybookAnchorServiceV2 anchorService;
    public final OpenDetailParams params;
    public final Function1<Context, View> viewFactory;

    /**
     * Expects a Context argument. A null viewFactory and a null view from it both fall through to
     * the default view.
     */
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Function1<Context, View> function1 = this.viewFactory;
        if (function1 != null) {
            View invoke = function1.invoke(context);
            if (invoke != null) {
                return invoke;
            }
        }
        PlaybookAnchorServiceV2 playbookAnchorServiceV2 = this.anchorService;
        // isTrue turns the nullable forceShowViewMoreButtonWhenNotInLiveRoom into the plain
        // boolean the view constructor takes.
        PlaybookAnchorView playbookAnchorView = new PlaybookAnchorView(playbookAnchorServiceV2.viewModel, context, playbookAnchorServiceV2.store, playbookAnchorServiceV2.channel, LiveUtilsKt.isTrue(this.params.forceShowViewMoreButtonWhenNotInLiveRoom));
        // Replaces any earlier outerIsEditClickable on the shared params with a check bound to
        // this newly built view.
        this.params.outerIsEditClickable = new PlaybookVisibilityCheck(playbookAnchorView);
        return playbookAnchorView;
    }

    public PlaybookAnchorViewFactory(Function1<? super Context, ? extends View> function1, PlaybookAnchorServiceV2 playbookAnchorServiceV2, OpenDetailParams openDetailParams) {
        super(1);
        this.viewFactory = (Function1<Context, View>) function1;
        this.anchorService = playbookAnchorServiceV2;
        this.params = openDetailParams;
    }
}
