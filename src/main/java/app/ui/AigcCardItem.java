/*
 * Adds to MessageLeftIconHost a getter that returns an IcAigcCommonMessageCard.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.social.card.IcAigcCommonMessageCard;

public interface AigcCardItem extends MessageLeftIconHost {
    IcAigcCommonMessageCard getAigcCard();
}
