/*
 * Holds one row of the collection list, inflating R.layout.c8e only when
 * SettingGate4D.isEnabledAndNotBlocked() is true and the content view model's enterFrom is
 * "personal_homepage", otherwise R.layout.c8d.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem
import com.ss.android.ugc.tiktok.lite.R

class CollectionListViewHolder(
    val mainUiAssem: CollectionListMainUIAssem,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    ViewUtils5.inflate(
        ViewUtils5.getLayoutInflater(viewGroup.context),
        if (SettingGate4D.isEnabledAndNotBlocked() && mainUiAssem.getContentVM6().enterFrom == "personal_homepage") R.layout.c8e else R.layout.c8d,
        viewGroup,
        false
    )
)
