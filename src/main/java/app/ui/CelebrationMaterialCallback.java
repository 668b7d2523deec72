/*
 * Handles the result of a celebration material request by turning its result code into a toast, a
 * redirect or the opening of the create page. The captured action, context, material id and text
 * fields are set once in the constructor and read only inside invoke. Codes -1, -7 and -8 are
 * checked first. Any other code still needs the create service to confirm that the material is
 * ready before the page opens.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService;
import com.ss.android.ugc.aweme.services.story.forward.RequestCelebrationMaterialResult;
import com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CelebrationMaterialCallback extends Lambda implements Function1<RequestCelebrationMaterialResult, Unit> {
    public final OpenCelebrationCreateAction action;
    public final Context context;
    public final int materialId;
    public final String title;
    public final String subtitle;
    public final String actionTitle;
    public final String replyTitle;
    public final String attachMessageType;
    public final String storyPrompt;

    public CelebrationMaterialCallback(
            OpenCelebrationCreateAction receiver,
            Context ctx,
            int id,
            String title,
            String subtitle,
            String actionTitle,
            String replyTitle,
            String attachMessageType,
            String storyPrompt) {
        // Arity 1 matches the single result argument that invoke takes.
        super(1);
        this.action = receiver;
        this.context = ctx;
        this.materialId = id;
        this.title = title;
        this.subtitle = subtitle;
        this.actionTitle = actionTitle;
        this.replyTitle = replyTitle;
        this.attachMessageType = attachMessageType;
        this.storyPrompt = storyPrompt;
    }

    @Override
    public Unit invoke(RequestCelebrationMaterialResult result) {
        int code = result.getResultCode();

        // Code -1 and a material that is not ready both show the same toast resource.
        if (code == -1) {
            action.showToast(com.ss.android.ugc.tiktok.lite.R.string.fdd);
        } else if (code == -7) {
            // The landing schema map is keyed by the material id as text, e.g. id 12 looks up
            // "12"; a missing map gives null.
            String redirectUrl = result.getLandingSchema() != null
                    ? result.getLandingSchema().get(String.valueOf(materialId))
                    : null;

            action.getClass();
            // Without a usable redirect URL, a toast is shown instead of routing.
            if (redirectUrl == null || redirectUrl.length() == 0) {
                action.showToast(com.ss.android.ugc.tiktok.lite.R.string.iex);
            } else {
                SmartRouter.buildRoute(context, redirectUrl).open();
            }
        } else if (code == -8) {
            action.showToast(com.ss.android.ugc.tiktok.lite.R.string.t01);
        } else if (!ServiceManager.get()
                .getService(ICelebrationCreateService.class)
                .checkMaterialReady(materialId, true)) {
            // Reached for any code other than -1, -7 or -8 when the create service reports the
            // material as not ready; true is passed through to that check.
            action.showToast(com.ss.android.ugc.tiktok.lite.R.string.fdd);
        } else {
            // Only here, with the material confirmed ready, is the create page opened with every
            // captured text.
            OpenCelebrationCreateAction.openCreatePage(
                    materialId,
                    context,
                    title,
                    subtitle,
                    actionTitle,
                    replyTitle,
                    attachMessageType,
                    storyPrompt);
        }

        // Returns Unit; the outcome is visible only through a toast, the routing or the opened
        // page.
        return Unit.INSTANCE;
    }
}
