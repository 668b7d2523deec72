/*
 * Contract for one section of a notice list. A section filters the notices it shows, creates and
 * binds their view holders, and supplies a key and a title.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;

import java.util.List;

public interface NoticeSection {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
    void bindViewHolder(RecyclerView.ViewHolder holder, BaseNotice notice, int position, boolean lightMode);
    void onDetached();
    List<BaseNotice> filterNotices(List<BaseNotice> notices);
    String getKey();
    String getTitle();
}
