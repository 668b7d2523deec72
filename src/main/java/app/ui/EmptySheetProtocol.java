/*
 * Action-item host whose item is fixed. setAction discards its state, so getActionItem keeps
 * returning the same one-button layout, and lifecycle and event calls do nothing.
 */
package app.ui;

public final class EmptySheetProtocol implements ActionItemHost {
    @Override
    public final void setAction(ButtonState5 actionState) {
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void dispatchActionEvent(ListResult ev) {
    }

    @Override
    public final void dispatchPageEvent(DeferredCallback ev) {
    }

    @Override
    public final void dispatchPanelEvent(ContactSelectorAutoShowEvent ev) {
    }

    @Override
    public final void onSearch(String keyword) {
    }

    @Override
    public final void onFilter(String keyword) {
    }

    @Override
    public final ShareActionItem getActionItem() {
        // Built fresh on each call: a ONE_BUTTON layout with a MAIN and a SECONDARY state, both
        // with empty text and false flags, plus true, false and an empty string at the top level.
        ButtonLayout buttonLayout = ButtonLayout.ONE_BUTTON;
        ButtonState5 buttonState5 = new ButtonState5(ButtonStyle7.MAIN, false, "", false, false);
        ButtonState5 buttonState52 = new ButtonState5(ButtonStyle7.SECONDARY, false, "", false, false);
        return new ShareActionItem(buttonLayout, true, false, "", buttonState5, buttonState52);
    }

    public EmptySheetProtocol() {
    }
}
