/*
 * Contract a notice list screen offers to its cells. It supplies page and tab context such as
 * source, names, enter-from, enter method, account type and request id. It also exposes the
 * current fragment, the presenter and the cell interceptors, plus callbacks for clicks, opening
 * profiles, refreshing, loading and data changes. NudgeEligibility reads getScenario and
 * getInteractor from it.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;
import java.util.List;

public interface NoticeListHost {
    AvatarScene getPageConfig();

    boolean isTabEnabled(String tabKey);

    boolean isVisible();

    void attachView(View view);

    String getRequestId();

    String getSource();

    void setPosition(int position);

    void openProfile(User user, String fromUserId, String toUserId, String uid);

    void onDataChanged(EnterSource enterSource);

    ActivityFlag getScenario();

    NoticeItem2 getNoticeItem();

    HashMap<String, String> getExtraParams();

    TextContent7 buildSpan(List spans, Integer textLength, MusNotice notice, String text);

    void onNoticeClick(String accountType, String enterFrom, BaseNotice notice, boolean compact, SearchTemplateInfo searchInfo);

    String getAccountType();

    String getEnterMethod();

    Fragment getCurFragment();

    String getEnterFrom();

    void bindButtons(TuxTextView button, List buttons, Integer maxCount, MusNotice notice, String text);

    String getPageName();

    int getTabIndex();

    NoticePresenter2 getInteractor();

    List<NoticeCellListener> getInterceptors();

    String getTabName();

    void refreshList();

    void showLoading();

    View.OnLongClickListener getLongClickListener();
}
