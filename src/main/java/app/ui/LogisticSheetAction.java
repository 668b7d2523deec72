/*
 * Runs when a logistics entry is tapped. It dispatches a click event for the DTO and status, then
 * shows a bottom sheet with the given title, built from the DTO's logistics view, but only if the
 * host fragment and its fragment manager exist. The sheet gets a LogisticTimeAction and a
 * LogisticSheetDismissAction bound to the same state, view, DTO and status, so later sheet
 * callbacks report on the same item.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogisticSheetAction extends BaseLambda implements Function0<Object> {
    @Override
    public Object invoke() {
        View view = this.view;
        LogisticDTO dto = this.dto;
        String status = this.status;
        // The click event is sent before the fragment checks, so it is recorded even when no sheet
        // can be shown.
        EventDispatcher3.dispatch(view, new ClickEventBuilder(), new LogisticEvent(dto, status, 11));
        // A null fragment or fragment manager ends the action quietly with Unit.
        Fragment fragment = state.fragment;
        if (fragment == null) {
            return Unit.INSTANCE;
        }
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) {
            return Unit.INSTANCE;
        }
        BottomSheetHelper.showSheet(
                BottomSheetHelper.createBottomSheet(
                        BottomSheetHelper.createLogisticsViewFromDto(richTextView.getContext(), dto),
                        title, false, false, new LogisticTimeAction(state, view, dto, status), 28),
                fm, null, new LogisticSheetDismissAction(state, view, dto, status, 2), 4);
        return Unit.INSTANCE;
    }

    public final PhoneInputAssem state;
    public final LogisticDTO dto;
    public final LogisticRichTextView richTextView;
    public final String status;
    public final View view;
    public final String title;

    public LogisticSheetAction(PhoneInputAssem state, View view, LogisticDTO dto, String status,
                               LogisticRichTextView richTextView, String title) {
        super(0);
        this.state = state;
        this.view = view;
        this.dto = dto;
        this.status = status;
        this.richTextView = richTextView;
        this.title = title;
    }
}
