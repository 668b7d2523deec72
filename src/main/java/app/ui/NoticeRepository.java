/*
 * Contract for notice data: user risk and stranger checks, guide status updates, shown records and
 * an enabled switch.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.Pair;

public interface NoticeRepository {
    boolean checkRisky(IMUser iMUser);

    Boolean checkStranger(IMUser iMUser);

    ListFlow<Pair<String, GuideType3>> observeStatus();

    void recordShown(String str, GuideType3 guideType3);

    boolean isEnabled();

}
