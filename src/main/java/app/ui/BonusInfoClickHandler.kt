/*
 * Handles a link tap in a bonus info cell: the second argument is read as a URL, and if it names
 * the bonus popup action, a bottom sheet of bonus details is shown and a click is tracked. Other
 * links and null links do nothing, and the callback returns Unit.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus.BonusInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo

public class BonusInfoClickHandler(
    private val cell: BonusInfoCell,
    private val info: BonusInfo,
) : ThreeArgCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as String?)?.let { url ->
            cell.apply {
                val uri = Uri.parse(url)
                val scheme = uri.scheme.orEmpty()
                val host = uri.host.orEmpty()
                val path = uri.path.orEmpty()
                val type = uri.getQueryParameter("type").orEmpty()
                // Missing URI parts compare as empty strings; besides the scheme or host test, the
                // path must be exactly /popup and type must be bonus_info_layer.
                if ((scheme == "ec_action://" || host == "ec")
                    && path == "/popup"
                    && type == "bonus_info_layer"
                ) {

                    // Without a fragment manager the sheet is skipped, yet the click below is
                    // still logged.
                    fragment?.fragmentManager?.let {
                        itemView.context.createOrderSummaryLayer(
                            PopupContentFactory.create(
                                info.popupLayerDetailInfo?.desc,
                                items = info.popupLayerDetailInfo?.detailList() ?: emptyList(),
                                heightPercent = 100,
                            )
                        )
                            .createBottomSheet(info.popupLayerDetailInfo?.title.orEmpty())
                            .showSheet(it)
                    }
                    itemView.log(UsOrderSummaryTrackParams()) {
                        onClick {
                            payload {
                                info.trackInfo?.let {
                                    bonusInfoClick(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
