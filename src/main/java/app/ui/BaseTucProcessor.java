/*
 * Base class for processors that apply a TUC process payload. processTuc first reports the
 * payload's event, if there is one, and then hands the payload's action list to ActionChainRunner.
 * The runner receives the stored context, the subclass's provider lookup and a trailing argument
 * of 0. Subclasses supply the lookup and three string-to-int resolvers, and the class also serves
 * as a ComponentDataProvider for mask cards of type M.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.tuc.model.TUCActionData;
import com.ss.android.ugc.tiktok.tuc.model.TUCEventData;
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData;

import java.util.List;

public abstract class BaseTucProcessor<M extends MaskCard> implements ComponentDataProvider<M>{

    public final Context context;

    public BaseTucProcessor(Context context) {
        this.context = context;
    }

    public abstract AbstractProviderLookup getProviderLookup();

    public abstract int resolveKey(String key);

    public abstract int resolveCode(String code);

    public abstract int resolveFlag(String text);

    public final void processTuc(TUCProcessData processData) {
        System.currentTimeMillis();
        Context safeContext = context;
        AbstractProviderLookup providerLookup = getProviderLookup();
        TUCEventData eventData = processData.getEvent();
        // The event is reported before any action runs. A null event or a null action list skips
        // only that step.
        if (eventData != null) {
            TucEventReporter.reportEvent(eventData);
        }
        List<TUCActionData> actionDataList = processData.getActions();
        if (actionDataList != null) {
            ActionChainRunner.runActions(safeContext, providerLookup, actionDataList, 0);
        }
        System.currentTimeMillis();
    }

}
