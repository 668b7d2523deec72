/*
 * Read view of one result block in a card: its id, type and layout, media lists, texts and
 * summaries, fold and link data, feedback settings, and reference and quote maps. Apart from
 * getters it declares a setter for the fusion block map and copyFromConcat, which yields another
 * item from the given media lists, fusion id, block id and raw item.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.FavorAndFeedback;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.QuoteBlock;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.ShortAnswerFormat;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.RelatedWord;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface ResultItem {
    /**
     * Matched against the truncated ids from getPointToOtherTextBlockIdList in PovBlockSummaries.
     */
    Integer getBlockId();

    List<Double> getDisplayLines();

    /**
     * PovBlockSummaries.hasNoType4 compares this with 4, counting null as any other type.
     */
    Integer getType();

    String getLayoutName();

    String getFoldTitle();

    String getFoldId();

    List<ImageData> getSubImages();

    List<Aweme> getSubVideos();

    List<String> getTexts();

    Integer getLayoutType();

    List<String> getSnippets();

    String getSubTitle();

    Integer getDisplayLine();

    LoadState41 getRequestStatus();

    String getBizUniqueKey();

    List<String> getSummaries();

    SourceFromEntities getSummarySource();

    ShortAnswerFormat getShortAnswerFormat();

    List<Double> getPointToOtherBlockIdList();

    Integer getSurroundedVideoIndex();

    List<String> getTakoSugList();

    List<String> getTagList();

    String getSnippet();

    Boolean getDefaultOpen();

    PatchAnimInfo getAnimInfo();

    void setFusionBlockMap(Map<DataKey, Map<String, Object>> map);

    DynamicPatch getDynamicPatch();

    String getTakoSummary();

    Boolean getNeedPlaceHolder();

    Integer getPlaceholderType();

    ShortAnswerFormat getShortAnswerFormatByPage(boolean landingPage);

    ShortAnswerFormat getLandingPageShortAnswerFormat();

    /**
     * Ids come as doubles; PovBlockSummaries truncates them to ints before matching.
     */
    List<Double> getPointToOtherTextBlockIdList();

    String getButtonText();

    String getDetailLayoutName();

    String getFoldFromId();

    FavorAndFeedback getFavorAndFeedback();

    /**
     * The text joinPointedSummaries puts first and joins to others with blank lines.
     */
    String getProcessedSummary();

    List<RelatedWord> getRelatedWordList();

    /**
     * LinkedHashMap return types keep entries in insertion order.
     */
    LinkedHashMap<String, RefSource> getRefSourceMap();

    LinkedHashMap<String, QuoteBlock> getQuoteBlockMap();

    Map<DataKey, Map<String, Object>> getFusionBlockMap();

    ResultItem copyFromConcat(List<? extends Aweme> subVideos, List<ImageData> subImages, String fusionId, Integer blockId, Aweme rawAweme);
}
