/*
 * Handles a throttled tap on a user right detail. It dispatches a click event, shows a bottom
 * sheet whose body is the detail's description and whose title is its name, then dispatches a
 * second event with the shared map. The sheet is tagged tag_free_return and gets a TipEvent built
 * from the host view and map.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class RightDetailClickListener extends BaseClickListener {
    @Override
    public final void onThrottledClick(View v) {
        if (v == null) {
            return;
        }
        // The first event is sent before the fragment manager check, so it fires even when no
        // sheet is shown.
        EventDispatcher3.dispatch(host, new ClickEventBuilder(), new CreateOrderState(detail, 209));
        FragmentManager fm = fragment.getFragmentManager();
        // Without a fragment manager the method returns before the sheet and before the second
        // event.
        if (fm == null) {
            return;
        }
        TuxTextView content = BottomSheetHelper.createStyledTextView(
                host.getContext(), R.attr.a0r, 51, detail.description);
        BottomSheetHelper.showSheet(
                BottomSheetHelper.createBottomSheet(
                        content,
                        detail.name != null ? detail.name : "",
                        false,
                        false,
                        new TipEvent(host, map, 6),
                        28),
                fm, "tag_free_return", null, 8);
        EventDispatcher3.dispatch(host, new ReviewMediaEvent(), new CreateOrderState(map, 212));
    }

    public final UserRightDetail detail;
    public final HashMap map;
    public final HostView host;
    public final Fragment fragment;

    public RightDetailClickListener(HostView host, Fragment fragment, UserRightDetail detail, HashMap map) {
        super(700L);
        this.host = host;
        this.fragment = fragment;
        this.detail = detail;
        this.map = map;
    }
}
