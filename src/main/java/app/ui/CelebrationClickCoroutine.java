/*
 * Runs the work for a celebration entrance click as a coroutine body. It finds the skylight item
 * list for the clicked view's lifecycle owner, removes the first entry with the card's celebration
 * type, and records the unique ids of the card and of that entry as exited under the type. The
 * body has no suspension points, so invokeSuspend finishes in one pass and returns Unit. create
 * builds a fresh instance carrying the same card and click data, and invoke chains create with
 * invokeSuspend.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge;
import com.ss.android.ugc.aweme.story.celebration.StoryCelebrationInboxParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.story.inbox.view.StoryCelebrationEntranceInterceptor$onClickIntercept$2$1", f = "StoryCelebrationEntranceInterceptor.kt", l = {}, m = "invokeSuspend")
public final class CelebrationClickCoroutine extends BaseSuspendLambda implements Function2 {
    // Clicked card; supplies the celebration type to match and the unique id to record.
    public final StoryCelebrationCard cellInterception;
    // Click data whose view provides the context used to reach a lifecycle owner.
    public final SkylightTemplateClickData clickData;

    public CelebrationClickCoroutine(StoryCelebrationCard cellInterception2, SkylightTemplateClickData skylightTemplateClickData, CoroutineContinuation<? super CelebrationClickCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.cellInterception = cellInterception2;
        this.clickData = skylightTemplateClickData;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CelebrationClickCoroutine(this.cellInterception, this.clickData, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendBody) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        // Opens a trace section that the matching end call below closes before Unit is returned.
        TraceLogger.begin("StoryCelebrationEntranceInterceptor@4e21.onClickIntercept$2$1");
        SuspendMarkers.getSuspendedMarker();
        // Rethrows when the resumed result is a failure, before any list is touched.
        ResultUtils.throwOnFailure(objectResult);
        StoryCelebrationCard cellInterception2 = this.cellInterception;
        View view = this.clickData.view;
        int celebrationType = cellInterception2.celebrationType;
        String uniqueId = cellInterception2.uniqueId;
        Context context;
        // Nothing is removed or recorded unless the view, its context and a lifecycle owner are
        // all present.
        if (view != null) {
            context = view.getContext();

            if (context != null) {
                LifecycleOwner lifecycleOwner = FollowStatusMapper.getLifecycleOwner(context);

                if (lifecycleOwner != null) {
                    // The item list is fetched per lifecycle owner from the skylight bridge
                    // service.
                    ExploreItemList skylightItems = ServiceManager.get().getService(ISkylightOutBridge.class).getItemList(lifecycleOwner);
                    List<DiffItem2> items = skylightItems.getItems();
                    String uniqueId2 = null;
                    // first skylight item carrying the same celebration type
                    DiffItem2 removeItem = null;
                    // The scan stops at the first SkylightDataItem whose parsed param has a
                    // non-null type equal to the card's; other item kinds and data that do not
                    // parse are skipped, and a null list means no match.
                    if (items != null) {
                        Iterator<DiffItem2> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            DiffItem2 skylightItem = iterator.next();
                            if (!(skylightItem instanceof SkylightDataItem)) {
                                continue;
                            }
                            StoryCelebrationInboxParam sLParam = StoryCelebrationParser.parseCelebrationParam(((SkylightDataItem) skylightItem).data);
                            if (sLParam == null) {
                                continue;
                            }
                            Integer itemType = sLParam.celebrationType;
                            if (itemType == null || itemType.intValue() != celebrationType) {
                                continue;
                            }
                            removeItem = skylightItem;
                            break;
                        }
                    }

                    // After the item is removed from the list, its data is parsed again to get its
                    // own unique id, which is stored next to the card's id.
                    if (removeItem instanceof SkylightDataItem) {
                        skylightItems.removeItem(removeItem);
                        StoryCelebrationInboxParam inboxParam = StoryCelebrationParser.parseCelebrationParam(((SkylightDataItem) removeItem).data);
                        if (inboxParam != null) {
                            uniqueId2 = inboxParam.uniqueId;
                        }
                        // Type 2 is never persisted, though its matching item is still removed.
                        // For type 1 with card id "a" and item id "b" the stored array is
                        // ["a","b"]; a null item id gives ["a"].
                        if (celebrationType != 2) {
                            List ids = ArrayUtils.filterNotNull(new String[]{uniqueId, uniqueId2});
                            String[] idArray = (String[]) ((ArrayList) ids).toArray(new String[0]);
                            CelebrationEntranceKeva.putUniqueIds(celebrationType, idArray);
                        }
                    } else if (celebrationType != 2) {
                        List ids = ArrayUtils.filterNotNull(new String[]{uniqueId});
                        String[] idArray = (String[]) ((ArrayList) ids).toArray(new String[0]);
                        CelebrationEntranceKeva.putUniqueIds(celebrationType, idArray);
                    }
                }
            }

        }

        Object unit = Unit.INSTANCE;
        TraceLogger.end("StoryCelebrationEntranceInterceptor@4e21.onClickIntercept$2$1");
        return unit;
    }
}
