/*
 * On a throttled tap, dispatches an event with the map, then shows a bottom sheet tagged
 * tag_free_return that holds the right detail's description under its name, and finally dispatches
 * a second event. The fragment comes from the shared PhoneInputState and can be null.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class RightDetailDialogClickListener extends BaseClickListener {
    @Override
    public final void onThrottledClick(View v) {
        if (v == null) {
            return;
        }
        CreateOrderState state = new CreateOrderState(map, 227);
        // This first event fires even when the sheet cannot be shown.
        EventDispatcher3.dispatch(view, new ActionType4(), state);
        Fragment fragment = phoneInput.fragment;
        // A missing fragment or fragment manager stops before the sheet and the second event, so
        // only the first event is recorded.
        if (fragment == null) {
            return;
        }
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        TuxTextView content = BottomSheetHelper.createStyledTextView(
                phoneInput.view.getContext(), R.attr.a0r, 51, detail.description);
        BottomSheetHelper.showSheet(
                BottomSheetHelper.createBottomSheet(
                        content,
                        detail.name != null ? detail.name : "",
                        false,
                        false,
                        new TipEvent(phoneInput, map, 5),
                        28),
                fm, "tag_free_return", null, 8);
        EventDispatcher3.dispatch(view, new ReviewMediaEvent(), new CreateOrderState(map, 210));
    }

    public final HashMap map;
    public final PhoneInputState phoneInput;
    public final View view;
    public final UserRightDetail detail;

    public RightDetailDialogClickListener(UsLabelLayout2 jm, PhoneInputState state, HashMap map, UserRightDetail detail) {
        super(700L);
        // The label layout is kept only as the view that events are dispatched on.
        this.view = jm;
        this.phoneInput = state;
        this.map = map;
        this.detail = detail;
    }
}
