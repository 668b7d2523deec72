/*
 * Handles each load state emitted for the profile banner's campaign list. create stores the
 * emitted value in state, and invokeSuspend acts only once loading has finished. A Success list is
 * scanned for a usable campaign, and the match, or null, replaces controller.campaignItem. Then,
 * for Success and ErrorResult alike, every callback registered on the controller runs so listeners
 * can read the new value.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.AMEPublishCampaignItem;
import com.ss.android.ugc.aweme.prop.fragment.ame.AmeProfileFrameActivityBannerTTEPResController;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(f = "AmeProfileFrameActivityBannerTTEPResController.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.prop.fragment.ame.AmeProfileFrameActivityBannerTTEPResController$onCreate$1$1")
public final class ProfileCampaignLoadContinuation extends SuspendLambda implements Function2 {
    public Object state;
    public final AmeProfileFrameActivityBannerTTEPResController controller;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AmeProfileFrameActivityBannerTTEPResController@578f.onCreate$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        LoadState result = (LoadState) this.state;
        // Any other LoadState is ignored: nothing is logged, campaignItem keeps its value and no
        // callback fires.
        if ((result instanceof Success) || (result instanceof ErrorResult)) {
            ToolsLog.i(LogTarget.DEFAULT, "ProfileTTEPResController",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("campaign loaded, result: ").append(result)));
            if (result instanceof Success) {
                AmeProfileFrameActivityBannerTTEPResController tTEPResController2 = this.controller;
                List list = (List) ((Success) result).value;
                Iterator it = list.iterator();
                // Pick the first campaign whose fields are all set and which is active right now.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    AMEPublishCampaignItem publishCampaignItem = (AMEPublishCampaignItem) obj;
                    String str = publishCampaignItem.activityId;
                    if (StringParser.isNotEmpty(str)) {
                        String str2 = publishCampaignItem.activityPageSchema;
                        if (StringParser.isNotEmpty(str2)) {
                            String str3 = publishCampaignItem.activityLargeBannerLightModeUrl;
                            if (StringParser.isNotEmpty(str3)) {
                                String str4 = publishCampaignItem.activityMediumBannerLightModeUrl;
                                if (StringParser.isNotEmpty(str4)) {
                                    String str5 = publishCampaignItem.activitySmallBannerLightModeUrl;
                                    if (StringParser.isNotEmpty(str5)) {
                                        // The clock is read again for each candidate. Both ends
                                        // are inclusive: with startTimestamp 1000 and endTimestamp
                                        // 2000, a time of 2000 is accepted and 2001 moves on to
                                        // the next item.
                                        long currentTimeMillis = System.currentTimeMillis();
                                        if (publishCampaignItem.startTimestamp <= currentTimeMillis && currentTimeMillis <= publishCampaignItem.endTimestamp) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                tTEPResController2.campaignItem = (AMEPublishCampaignItem) obj;
            }
            // Callbacks also run after an ErrorResult, when campaignItem still holds whatever it
            // held before.
            for (Function0<Unit> function0 : this.controller.callbacks) {
                function0.invoke();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AmeProfileFrameActivityBannerTTEPResController@578f.onCreate$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProfileCampaignLoadContinuation(AmeProfileFrameActivityBannerTTEPResController tTEPResController, Continuation<? super ProfileCampaignLoadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.controller = tTEPResController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The emitted value is kept on the new instance because invoke always runs the copy with
        // Unit and does not pass obj on.
        ProfileCampaignLoadContinuation continuation2 = new ProfileCampaignLoadContinuation(this.controller, (Continuation) continuation);
        continuation2.state = obj;
        return (Continuation<Unit>) (Continuation) continuation2;
    }
}
