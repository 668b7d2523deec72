/*
 * On a throttled tap, dispatches an event with the shared map. It then launches an
 * OpenRightDetailTask on the phone input's fragment, handing it the click callback, phone input
 * state, right detail and map.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail;

import java.util.HashMap;

public final class RightDetailOpenClickListener extends BaseClickListener {
    @Override
    public final void onThrottledClick(View v) {
        if (v == null) {
            return;
        }
        CreateOrderState state = new CreateOrderState(map, 213);
        EventDispatcher3.dispatch(view, new ActionType4(), state);
        // With no fragment there is nothing to launch on, so only the event is sent.
        Fragment fragment = phoneInput.fragment;
        if (fragment == null) {
            return;
        }
        CoroutineLauncher2.launch(fragment,
                new OpenRightDetailTask(content, phoneInput, detail, map, null));
    }

    public final UserRightDetail detail;
    public final HashMap map;
    public final View view;
    public final PhoneInputState phoneInput;
    public final ClickCallback content;

    public RightDetailOpenClickListener(UsLabelLayout2 jm, PhoneInputState state, HashMap map, ClickCallback
            click, UserRightDetail detail) {
        super(700L);
        this.view = jm;
        this.phoneInput = state;
        this.map = map;
        this.content = click;
        this.detail = detail;
    }
}
