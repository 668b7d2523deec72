/*
 * Routes a game partnership schema to a page. sendEvent chooses between two targets. A leaderboard
 * business parameter or a "from_out" substring starts the game detail activity. Any other schema
 * needs a non-negative scene; its route is cached in SchemaRouteCache, and it is then shown as a
 * common mix page fragment added to the host's fragment manager. openCommonMixPage starts the
 * common mix activity with the extras as JSON, and it logs failures instead of throwing them.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.android.livesdk.comp.impl.game.partnership.GamePartnershipService;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.commonhost.CommonMixPageActivity;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailPageActivity;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class GamePartnershipSchemaRouter implements EventReporter {

    public final IGamePartnershipService partnershipService;

    public GamePartnershipSchemaRouter(GamePartnershipService partnershipService) {
        this.partnershipService = partnershipService;
    }

    @Override
    public final void sendEvent(Context context, String schema, Map<String, String> extra) {
        // Host design setup and style registration run before any parsing, on every call,
        // including calls that end without opening a page.
        ServiceLocator.get(IHostAction.class).ensureGameDetailDesign();
        ThemeHolder.instance.registerStyle(R.raw.icon_chevron_right_slim_thin_ltr, HebrewLocaleFlag.INSTANCE);

        Uri uriParse = UriProtector.parse(schema);
        String businessParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uriParse, "business");

        // The business check ignores case. The "from_out" check is case-sensitive and matches
        // anywhere in the raw schema, so a query value that contains from_out also qualifies.
        if (StringsKt.equals(businessParam, "leaderboard", true) || StringsKt.contains((CharSequence) schema, (CharSequence) "from_out", false)) {
            Intent intent = new Intent(context, GameDetailPageActivity.class);
            intent.putExtra("schema", schema);
            // The extras are copied into a new HashMap so the intent holds its own map; a null map
            // stays null.
            intent.putExtra("extra", extra != null ? new HashMap(extra) : null);

            // The router monitor is notified of the launch before the activity is started.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(
                    context,
                    intent,
                    "Context_startActivity_1"
            );

            IntentLauncher.start(intent, context);

            ApiCallHooks.startActivity(context, intent,
                    new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VHxysnisE6FE3ojqb8wEvf58g57QuuBqP81H23v1GX5oDDoKeHrsMM1JM2PL",
                    null));
        } else {
            String sceneParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uriParse, "scene");
            Integer scene;
            // A missing, non-numeric or negative scene only logs a warning; for example "scene=-1"
            // or "scene=abc" opens nothing.
            if (sceneParam == null || (scene = NumberParsingJvm.parseIntOrNull(sceneParam)) == null || scene.intValue() < 0) {
                Logger.warn("GamePartnershipSchemaRouter", "scene error");
            } else {
                FragmentManager fragmentManager = HostPageUtil.getFragmentManager(context, false);
                // Without a fragment manager for this context the call returns silently, before
                // any route is cached.
                if (fragmentManager == null) {
                    return;
                }

                // The route name is looked up only when a game task panel exists; otherwise it is
                // empty.
                String routeName = this.partnershipService.getGameTaskPanel() != null
                        ? GamePartnershipNavigator.getRouteName(context)
                        : "";

                // Surrounding whitespace is trimmed first, then trailing newlines and carriage
                // returns. Only this trimmed form goes into the route params.
                String trimmedSchema = StringsKt.trimEnd(StringsKt.trimEnd(StringsKt.trim((CharSequence) schema).toString(), '\n'), '\r');
                MixPageRouteParams routeParams = new MixPageRouteParams(scene.intValue(), context, trimmedSchema, routeName, extra);
                // The cache key is built from the untrimmed schema, so the cached entry and the
                // page params can differ in surrounding whitespace.
                SchemaRouteCache.INSTANCE.cacheRoute(schema, extra);
                new CommonMixPageHost(context, routeParams).addFragment(fragmentManager);
            }
        }
    }

    /**
     * Starts the common mix page activity with the extras sent as a JSON string; a null map or a
     * failed conversion becomes an empty string.
     */
    public static final void openCommonMixPage(
            Context context,
            String schema,
            Map<String, String> extra
    ) {
        Object outcome;
        try {
            Intent intent = new Intent(context, CommonMixPageActivity.class);
            intent.putExtra("schema", schema);
            String extraJson;
            if (extra == null || (extraJson = ViewJsonUtils.toJsonString(extra)) == null) {
                extraJson = "";
            }
            intent.putExtra("extra", extraJson);

            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(
                    context,
                    intent,
                    "Context_startActivity_1"
            );

            IntentLauncher.start(intent, context);

            ApiCallHooks.startActivity(context, intent,
                    new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VHxysnisE6FE3ojqb8wEvf58g57QuuBqP81H23v1GX5oDDoKeHrsMM1JM2PL",
                    null));
            // Success and failure are each wrapped as a result value, so one check below decides
            // whether to log.
            outcome = Unit.INSTANCE;
            Result.constructor_impl(outcome);
        } catch (Throwable th) {
            outcome = new ResultFailure(th);
            Result.constructor_impl(outcome);
        }
        // Any Throwable from building or starting the intent ends here as a logged error instead
        // of propagating.
        Throwable error = Result.exceptionOrNull_impl(outcome);
        if (error != null) {
            Logger.error("GamePartnershipSchemaRouter", "openCommonMixPage error", error);
        }
    }
}
