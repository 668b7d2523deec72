/*
 * Turns a list of anchors into rows. It picks the row layout and holder class from the
 * publish-page refactor flag each time a holder is created, then binds each position through
 * AnchorViewHolder.bind.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.tiktok.lite.R

class AnchorListAdapter(private val lifecycleOwner: LifecycleOwner) :
  BaseListAdapter<List<AnchorPublishStruct>>() {
  override fun onDataSet(dataList: List<AnchorPublishStruct>?) {
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val isRefactor =
      IAVPublishPageUIRefactorService::class.java.pluggableSpi()?.isRefactorPublishAddLinkOption() == true
    // With the flag on, rows use the link layout and AnchorLinkViewHolder, whose hideDivider does
    // nothing.
    return if (isRefactor) {
      AnchorLinkViewHolder(
          CommonHelpers.inflate(CommonHelpers.layoutInflaterFrom(parent.context), R.layout.d6_, parent, false),
        lifecycleOwner,
      )
    } else {
      AnchorViewHolder(
          CommonHelpers.inflate(CommonHelpers.layoutInflaterFrom(parent.context), R.layout.d69, parent, false),
        lifecycleOwner,
      )
    }
  }

  override fun onBindItem(
    item: List<AnchorPublishStruct>?,
    position: Int,
    vh: RecyclerView.ViewHolder,
  ) {
    val anchor = ListProtector.get(item, position) as AnchorPublishStruct
    val bindData = (vh as? AnchorViewHolder)
    bindData?.bind(anchor)

    // Only the last row hides its divider. With three anchors, position 2 hides it and positions 0
    // and 1 keep theirs.
    if (position == item!!.size - 1) {
      bindData?.hideDivider()
    }
  }
}
