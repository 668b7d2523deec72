/*
 * Supplies a list of feed items, a log id and the card insertion results that go with them.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;

import java.util.List;

/**
 * 插卡结果来源
 */
public interface CardInsertResultSource {
    List<Aweme> getAwemeList();
    String getLogId();
    List<CardInsertResultInfo> getInsertResults();
}
