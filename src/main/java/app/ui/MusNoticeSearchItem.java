/*
 * Notice item for search results: it matches another item only when the parent check passes and
 * the other is also a search item, so it never matches a plain MusNoticeItem.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;

public final class MusNoticeSearchItem extends MusNoticeItem {
  @Override
  public final boolean areItemTheSame(
    DiffItem2 other) {
    return super.areItemTheSame(other)
      && other instanceof MusNoticeSearchItem;
  }

  public MusNoticeSearchItem(MusNotice data,
    boolean isAd,
    int position) {
    super(data, isAd, position);
  }
}
