/*
 * Click handler that toggles following a designer. It reads the handler's current follow status,
 * sets the follow manager's local following flag to the opposite state, then asks the manager to
 * update the follow for the stored designer id pair. It passes a ShowTipAction built from the tip
 * flag, the view's context, the handler and the same ids.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {

    public final DesignerInfoHandler handler;

    public final String designerId;

    public final String designerSecId;

    public final boolean showTip;

    public CategoryClickListener(DesignerInfoHandler handler, String str, String str2, boolean z) {
        this.handler = handler;
        this.designerId = str;
        this.designerSecId = str2;
        this.showTip = z;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // Without a context no ShowTipAction can be built, so the click is dropped and no follow
        // state changes.
        if (context == null) {
            return;
        }
        // The new state is 1 when the current follow status is 0, otherwise 0.
        DesignerInfoHandler designerInfoHandler = this.handler;
        int followAction;
        if (designerInfoHandler.followStatus == 0) {
            DesignerFollowManager followManager = designerInfoHandler.followManager;
            followAction = 1;
            // The local following flag is set before updateFollow runs, so it already shows the
            // new state when the request is issued.
            followManager.setFollowing(true);
        } else {
            DesignerFollowManager followManager = designerInfoHandler.followManager;
            followAction = 0;
            followManager.setFollowing(false);
        }
        DesignerInfoHandler designerInfoHandler2 = this.handler;
        designerInfoHandler2.followManager.updateFollow(followAction, this.designerId, this.designerSecId,
                new ShowTipAction(this.showTip, context, designerInfoHandler2, this.designerId, this.designerSecId));
    }
}
