/*
 * Hybrid kit node that, given a LynxTemplateContext, fills its template data from the aweme's card
 * insert info and attaches a LynxCardLoadClient that handles the load outcome. Six values are read
 * from the card's LynxTemplate: the four strings default to empty, while the entrance type and
 * card config stay null when any link in the chain is missing. The opt config decides whether the
 * data is set at once or built in a coroutine, and the view client is added in both cases.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.feed.lynxcard.FeedLynxCardOptConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.feed.model.cardinsert.LynxCardConfig;
import com.ss.android.ugc.aweme.feed.model.cardinsert.LynxTemplate;

import java.util.List;

import kotlin.Pair;

public final class LynxCardTemplateInjector extends KitAbsNode {
    public final LynxCardLoadCallback callback;
    public final Aweme aweme;
    public final String pageId;
    /**
     * Slot position of the card; it decides synchronous creation here and keys the cache lookups
     * in the load client.
     */
    public final int insertIndex;
    /**
     * Timestamp handed to the load client, which uses it for the elapsed load time.
     */
    public final long startTime;

    public LynxCardTemplateInjector(Aweme aweme, int i, long j, LynxCardLoadCallback lynxCardLoadCallback, String str) {
        this.aweme = aweme;
        this.insertIndex = i;
        this.startTime = j;
        this.callback = lynxCardLoadCallback;
        this.pageId = str;
    }

    @Override
    public final void applyParams(HybridParamsHolder hybridParamsHolder) {
        // Any other HybridParamsHolder type is ignored: no data is set and no client is added.
        if (hybridParamsHolder instanceof LynxTemplateContext) {
            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) hybridParamsHolder;
            if (lynxTemplateContext == null) {
                return;
            }
            // Each value reads getCardInsertInfo and getLynxTemplate again, so a missing link
            // gives only that value's default; for example, a null getBizData leaves bizInfo
            // unaffected.
            CardInsertInfo cardInsertInfo = this.aweme.getCardInsertInfo();
            LynxTemplate lynxTemplate;
            String bizInfo;
            if (cardInsertInfo == null || (lynxTemplate = cardInsertInfo.getLynxTemplate()) == null || (bizInfo = lynxTemplate.getBizInfo()) == null) {
                bizInfo = "";
            }
            CardInsertInfo cardInsertInfo2 = this.aweme.getCardInsertInfo();
            LynxTemplate lynxTemplate2;
            String bizData;
            if (cardInsertInfo2 == null || (lynxTemplate2 = cardInsertInfo2.getLynxTemplate()) == null || (bizData = lynxTemplate2.getBizData()) == null) {
                bizData = "";
            }
            CardInsertInfo cardInsertInfo3 = this.aweme.getCardInsertInfo();
            LynxTemplate lynxTemplate3;
            String bizDynamicUrl;
            if (cardInsertInfo3 == null || (lynxTemplate3 = cardInsertInfo3.getLynxTemplate()) == null || (bizDynamicUrl = lynxTemplate3.getBizDynamicUrl()) == null) {
                bizDynamicUrl = "";
            }
            CardInsertInfo cardInsertInfo4 = this.aweme.getCardInsertInfo();
            // The same defaulting written as nested checks: bizChannel stays empty unless every
            // link is non-null.
            String bizChannel = "";
            if (cardInsertInfo4 != null) {
                LynxTemplate lynxTemplate4 = cardInsertInfo4.getLynxTemplate();
                if (lynxTemplate4 != null) {
                    String bizChannel2 = lynxTemplate4.getBizChannel();
                    if (bizChannel2 != null) {
                        bizChannel = bizChannel2;
                    }
                }
            }
            CardInsertInfo cardInsertInfo5 = this.aweme.getCardInsertInfo();
            LynxTemplate lynxTemplate5;
            // Unlike the strings, the entrance type stays null when missing, and it also becomes
            // the load client's load type.
            Integer loadEntranceType = (cardInsertInfo5 == null || (lynxTemplate5 = cardInsertInfo5.getLynxTemplate()) == null) ? null : lynxTemplate5.getLoadEntranceType();
            CardInsertInfo cardInsertInfo6 = this.aweme.getCardInsertInfo();
            LynxTemplate lynxTemplate6;
            LynxCardConfig lynxCardConfig = (cardInsertInfo6 == null || (lynxTemplate6 = cardInsertInfo6.getLynxTemplate()) == null) ? null : lynxTemplate6.getLynxCardConfig();
            // Template data is built synchronously when enabled globally or for this slot, otherwise in a coroutine.
            LazyValue configLazy = LynxCardOptHolder.configLazy;
            boolean syncCreate = ((FeedLynxCardOptConfig) configLazy.getValue()).enableSyncCreateTemplateData;
            if (!syncCreate) {
                List<Integer> synCreateTemplateDataList = ((FeedLynxCardOptConfig) configLazy.getValue()).synCreateTemplateDataList;
                // Example: with the global flag off and a list of [0, 2], slot 2 builds
                // synchronously and slot 1 uses the coroutine; a null list always means the
                // coroutine.
                syncCreate = synCreateTemplateDataList != null && synCreateTemplateDataList.contains(this.insertIndex);
            }
            if (syncCreate) {
                // Both branches use the same six values, keyed by their snake_case names.
                lynxTemplateContext.templateData = TemplateData.LJI(MapUtils.mapOfPairs(new Pair("biz_info", bizInfo), new Pair("biz_data", bizData), new Pair("biz_dynamic_url", bizDynamicUrl), new Pair("biz_channel", bizChannel), new Pair("load_entrance_type", loadEntranceType), new Pair("lynx_card_config", lynxCardConfig)));
            } else {
                // Runs on EmptyCoroutineScope with the context and the same six values; this
                // method does not wait for it before adding the client.
                CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, null, null, new CreateTemplateDataCoroutine(lynxTemplateContext, bizInfo, bizData, bizDynamicUrl, bizChannel, loadEntranceType, lynxCardConfig, null), 3);
            }
            // The client is added after the data step in both branches and gets the same start
            // time, index, callback and page id held here.
            lynxTemplateContext.addViewClient(new LynxCardLoadClient(loadEntranceType, this.aweme, this.insertIndex, this.startTime, this.callback, this.pageId));
        }
    }
}
