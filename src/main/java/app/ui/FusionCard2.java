/*
 * Describes a fusion card to the search UI, generic over its block type. It covers the fusion and
 * landing page block lists, stream and loading settings, sources, footer, preview data and Aweme
 * lists, plus a few mutating calls. Wrapper types such as Double and Boolean let callers tell a
 * missing value apart from a set one; for example, PovCardExposureProvider falls back to a fixed
 * height when getMaxHeight returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.AiStreamParam;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntity;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SummaryFooter;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1LoadMoreStruct;

import java.util.List;

public interface FusionCard2<T extends PovBlock> {
    List<T> getFusionBlockList();

    List<T> getLandingPageBlockList();

    AiStreamParam getStreamParam();

    SourceFromEntities getSourceFromEntities();

    SummaryFooter getFooter();

    List<RefSource> getRefSourceList();

    LoadingStyleConfig getOnlineLoadingConfig();

    LandingPageTextProvider getOnlineDisplayInfo();

    Double getMaxHeight();

    /**
     * Positions in the fusion block list, held as Doubles; PovCardExposureProvider truncates each
     * one to an int before matching blocks.
     */
    List<Double> getPreviewIndexes();

    Integer getSourceStyle();

    Integer getMoreDetailAction();

    String getMoreDetailText();

    boolean isExpandStyle();

    List<Aweme> getFlattenAwemeList();

    List<Aweme> getResultVisibleAwemeList();

    List<Aweme> getLandingVisibleAwemeList();

    Boolean getSeeMoreOptimize();

    List<SourceFromEntity> getSearchingSources();

    Boolean isRejectedAnswer();

    Boolean isStream();

    Boolean getFusionCardDisableShowTitle();

    Boolean getEnableEnterDetail();

    boolean getHasNimbleCardInSearchResult();

    FusionCard2<T> copyFromFusionBlockList(List<? extends PovBlock> list);

    Boolean isTako();

    Top1LoadMoreStruct getLoadMoreStruct();

    void setLoadMoreStruct(Top1LoadMoreStruct top1LoadMoreStruct);

    Boolean isMixTop1();

    Boolean isShortAnswer();

    String getProcessedLabelText();

    String findLabelText();

    void processAwemeList(String tokenType);
    void injectResources(boolean isLongPress);
}
