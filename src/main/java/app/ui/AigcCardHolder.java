/*
 * Extends MessageLeftIconHost with one accessor returning an IcAigcCommonMessageCard.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.social.card.IcAigcCommonMessageCard;

public interface AigcCardHolder extends MessageLeftIconHost {
    IcAigcCommonMessageCard getAigcCard();
}
