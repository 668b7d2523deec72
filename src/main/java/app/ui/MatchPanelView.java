/*
 * A MatchListener that can be shown, dismissed and reset, and opened with a source, role, entry
 * point and gift mode plus callbacks for a match, cancel, dismiss, timeout and error.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MatchPanelView extends MatchListener {
    void dismiss();

    void show();

    void showMatchPanel(EventHelper eventHelper, InviteSource inviteSource, boolean isInviter, String enterFrom, GiftMode giftMode, ThreeArgCallback<? super MatchType, ? super List<MatchUser>, ? super List<MatchUser>, Unit> onMatched, Function0<Unit> onCancel, Function0<Unit> onDismiss, Function0<Unit> onTimeout, Function0<Unit> onError);

    void reset();
}
