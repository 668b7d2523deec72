/*
 * Routes a debounced click to one of three actions chosen by kind: forwarding it to the adapter's
 * current media cell, or running the fragment's next or publish action. The fragment constructor
 * passes 600 to the debounce base, while the adapter constructor keeps the base's no-argument
 * setting.
 */
package app.ui;

import android.view.View;

public class ClickActionListener extends DebouncedClickListener {
    public final int kind;
    public Object captured0;

    public ClickActionListener(AutoCutPanelFragment fragment, int kind) {
        super(600L);
        this.kind = kind;
        this.captured0 = fragment;
    }

    public ClickActionListener(MvImageChooseAdapter mvImageChooseAdapter, int kind) {
        this.kind = kind;
        this.captured0 = mvImageChooseAdapter;
    }

    @Override
    public final void onDebouncedClick(View v) {
        switch (kind) {
            case 0:
                // Kind 0 needs captured0 to be the adapter; when no media cell is bound, the click
                // does nothing.
                MediaCellItem cell = ((MvImageChooseAdapter) captured0).mediaCell;
                if (cell != null) {
                    cell.getClickListener().onClick(v);
                }
                return;
            case 1:
                // Kinds 1 and 2 both fetch the handler from the fragment on each click and differ
                // only in which action they invoke: kind 1 runs next and kind 2 runs publish.
                EditAutoCutActions publishHandler = (EditAutoCutActions) ((AutoCutPanelFragment) captured0).clickHandlerLazy();

                publishHandler.next.invoke();
                return;
            case 2:
                EditAutoCutActions next = (EditAutoCutActions) ((AutoCutPanelFragment) captured0).clickHandlerLazy();

                next.publish.invoke();
                return;
            // Any other kind falls back to the base class handling.
            default:
                super.onDebouncedClick(v);
        }
    }
}
