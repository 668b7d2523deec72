/*
 * Click handler for the blank board cell. It opens the board FAQ page through the action handler
 * service, with show_entrance=live appended to the page's URI. It then clears the flag that marks
 * the FAQ as not yet visited.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardBlankCell;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.mt.protector.impl.UriProtector;

public final class BlankCellFaqClickListener implements View.OnClickListener {
    public final LiveBoardBlankCell cell;

    public BlankCellFaqClickListener(LiveBoardBlankCell liveBoardBlankCell) {
        this.cell = liveBoardBlankCell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssemVMLazy assemVMLazy = this.cell.viewModelLazy;
        // Reads the cell's lazy view model so that it exists before the click is handled.
        assemVMLazy.getValue();
        // The context comes from the cell's lazily built root view, so the page opens from the
        // cell's own context.
        Context context = ((View) this.cell.viewLazy.getValue()).getContext();
        ((IActionHandlerService) ServiceLocator26.getService(IActionHandlerService.class)).handle(context, UriProtector.parse(LiveSubscriptionFAQSetting.INSTANCE.getValue().getLiveBoardFAQPage("")).buildUpon().appendQueryParameter("show_entrance", "live").build().toString());
        // Setting the flag to false after the page is opened records the FAQ as visited.
        AbTestSettings.boardFaqNotVisited.setValue(Boolean.FALSE);
    }
}
